// Replacement of the Basic4Android runtime (stubs/): ServiceHelper, which starts the starter service before an
// activity. The app has no starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: the activity goes on, as there is no starter service to wait for. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenReady, boolean isActivity) {
            return true;
        }
    }
}
