// Replacement of the Basic4Android runtime (stubs/): keeps the message box that is shown, so that a pausing
// activity closes it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog shown;

    public static void show(Dialog dialog) {
        shown = dialog;
        dialog.show();
    }

    public static void dismiss(boolean closeAll) {
        if (shown != null && shown.isShowing()) {
            isDismissing = true;
            shown.dismiss();
        }
        shown = null;
    }
}
