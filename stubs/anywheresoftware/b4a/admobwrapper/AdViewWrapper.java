// Plain stand-in (stubs/) for the Basic4Android AdMob wrapper: no ad network can be had here. The banner is an
// empty view, and each load reports <eventname>_failedtoreceivead; it never reports a received ad by itself.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String eventName;
    private View view;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        view = new View(ba.context);
    }

    public Object getObject() {
        return view;
    }

    public void LoadAd() {
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_failedtoreceivead", false,
                new Object[] {"no ad network here"});
    }
}
