/*
 * Shows the result of a calculation, in a scroll view: the inside diameter and area that main
 * holds in its static fields. onCreate runs as for the about screen: it sets mostCurrent, builds
 * the static process BA on first use, creates this instance's BA and raises "globals" before
 * "activity_create". That order means the label wrappers exist before _activity_create writes to
 * them. The results are only read here, so main must have set them before starting this screen.
 */
package alvafen.pipe_diameter_calculator_free;

import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class pipe_d2 extends android.app.Activity implements B4AActivity{
	public static pipe_d2 mostCurrent;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _diameterlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _arealabel = null;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pipe_diameter_calculator_free", "alvafen.pipe_diameter_calculator_free.pipe_d2");
        processBA.loadHtSubs(this.getClass());
    }
    layout = new BALayout(this);
    setContentView(layout);
    activityBA = new BA(this, layout, processBA, "alvafen.pipe_diameter_calculator_free", "alvafen.pipe_diameter_calculator_free.pipe_d2");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    _activity = new ActivityWrapper(activityBA, "activity");
    main.initializeProcessGlobals();
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    BA.LogInfo("** Activity (pipe_d2) Create " + (isFirst ? "(first time)" : "") + " **");
    // isFirst is static, so it is true only for the first instance in the process;
    // _activity_create takes it but doesn't use it.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
}

@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
}

@Override
public void onPause() {
    super.onPause();
    // Leaves mostCurrent alone when a newer instance has already taken it.
    if (this == mostCurrent)
        mostCurrent = null;
}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scroll2",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("pipe_d2",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
// At least one integer digit and at most two decimals: 112.838 shows as "Inside diameter: 112.84".
mostCurrent._diameterlabel.setText(BA.ObjectToCharSequence("Inside diameter: "+anywheresoftware.b4a.keywords.Common.NumberFormat(main._diameter,1,2)));
// At most five decimals, with trailing zeros dropped, so an area of 0.01 shows as "Area: 0.01".
mostCurrent._arealabel.setText(BA.ObjectToCharSequence("Area: "+anywheresoftware.b4a.keywords.Common.NumberFormat(main._area,1,5)));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._diameterlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._arealabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
