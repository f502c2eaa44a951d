// Replacement of the Basic4Android runtime (stubs/): Common, B4A's keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    /** The screen's density, set by BALayout.setDeviceScale. */
    public static float Density = 1;

    /** The activity in front: the one whose BA the process BA holds. */
    private static Activity front(BA ba) {
        return ba.sharedProcessBA.activityBA.get().activity;
    }

    /** Starts the activity module of that name (such as "about"), or the Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Activity from = front(ba);
        Intent intent = activity instanceof Intent ? (Intent) activity
                : new Intent(from, Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul)));
        from.startActivity(intent);
    }

    /**
     * Returns nothing and raises no Msgbox_Result event in this stub, unlike B4A's MsgboxAsync,
     * which returns the dialog as an object and raises Msgbox_Result when it is closed.
     */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox.show(new AlertDialog.Builder(front(ba)).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create());
    }

    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", String.valueOf(message));
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    /** At least minimumIntegers integer digits, at most maximumFractions decimals, thousands grouped with ",". */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
        return new LayoutValues(metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    /** A percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** A percent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }
}
