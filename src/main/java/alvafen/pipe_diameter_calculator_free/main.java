/*
 * Runs the main screen of a pipe diameter calculator on Android on top of the B4A runtime: the
 * lifecycle overrides drive a process-wide BA object, which raises named events into the static
 * underscore methods. Creation waits for the first layout pass through WaitForLayout, then
 * afterFirstLayout runs process globals once, then per-activity globals, activity_create and
 * activity_resume, in that order. The event methods read the radio buttons and edit fields and
 * fill in default velocities from the service spinner. On calculate they leave an area and a
 * diameter in static fields, then start the pipe_d2 activity. The static handlers reach views
 * through mostCurrent, so they depend on an instance being current; a banner ad sits in a panel
 * and is reloaded on resume after a failed request.
 */
package alvafen.pipe_diameter_calculator_free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends android.app.Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use; set in onCreate and onResume, and cleared
	 * in onPause unless dontPause is set.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per creation; reset to false in each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, then passed to it as
	 * the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the process_globals subs only once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Cached key byte arrays for decodeString; slots 0 to 2 are filled on the first call, and slot
     * 3 is rewritten on every call.
     */
    private static byte[][] keyParts;
	BALayout layout;
	/**
	 * Process-wide BA shared by all instances; created only when null, so it outlives any single
	 * activity instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this activity and its layout; null until afterFirstLayout, which
	 * onResume uses to tell a first creation from a plain resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem before the options menu is built; null when none
     * were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup subs exist; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Process-wide results of the last calculation, reset by _process_globals and written by
	 * _calculatebutton_click before pipe_d2 is started.
	 */
	public static String _unitstring = "";
    public static double _diameter = 0;
    public static double _area = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _weblinklabel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _servicespinner = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _siradiobutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _usradiobutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _volumeradiobutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _massradiobutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _densityunitlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _flowunitlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _velocityunitlabel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _densityedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _flowedittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _velocityedittext = null;
public anywheresoftware.b4a.objects.LabelWrapper _denlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _rangelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abutton = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
/**
 * Set when the ad reports a failed request and cleared on a received ad; _activity_resume reads it
 * to decide whether to request again.
 */
public static boolean _adfailed = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public static String _weburl = "";
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public pipe_d2 _pipe_d2 = null;
public about _about = null;
public static int _year = 0;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    // A null processBA means this is the first creation in the process, so the shared BA is built,
    // its subs are loaded and the display density is recorded. Otherwise any other live instance
    // left from an earlier pause is finished so only one main runs.
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "alvafen.pipe_diameter_calculator_free", "alvafen.pipe_diameter_calculator_free.main");
        processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (main).");
            p.finish();
        }
    }
    // The activity counts as paused until afterFirstLayout raises activity_resume.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Each new instance restarts the layout wait, even when a previous instance already completed
    // it.
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // When the starter helper returns true, wl polls every 5 ms from here; when it returns false,
    // wl is not posted by this method.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
        BA.handler.postDelayed(wl, 5);
}

private void afterFirstLayout() {
    // A newer instance may have replaced this one while the layout wait ran, so a stale instance
    // stops here.
    if (this != mostCurrent)
        return;
    activityBA = new BA(this, layout, processBA, "alvafen.pipe_diameter_calculator_free", "alvafen.pipe_diameter_calculator_free.main");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode, SHELL is raised only for the first creation and CREATE on every creation, and
    // then the activity wrapper is rebuilt for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "alvafen.pipe_diameter_calculator_free.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals must come before the per-activity globals, and both must come before
    // activity_create, because the create handler reads the wrappers that _globals constructs.
    initializeProcessGlobals();
    initializeGlobals();

    BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // activity_create can change mostCurrent, for example by starting another activity, so the
    // check is repeated before resuming.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (main) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called through reflection on API 11 and later, so the menu is
    // rebuilt after activity_create may have added items.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * Builds the list lazily, so menuItems stays null and no menu is shown when no item is ever added.
 */
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new java.util.ArrayList<B4AMenuItem>();
    menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        // Enables the action bar home button through reflection, and only when an
        // activity_actionbarhomeclick sub exists; failures are only printed.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook that returns true takes over the menu, and the built-in items are skipped.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
        return false;
    for (B4AMenuItem bmi : menuItems) {
        MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // On API 11 and later, items flagged addToBar are shown in the action bar when
                // there is room.
                if (bmi.addToBar) {
                    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Event names are lowercased with BA.cul, and each click raises eventName_click through
        // the listener.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // The home button maps to activity_actionbarhomeclick and is always consumed; any other item
    // goes to the platform default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}

@Override
protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}

@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}

@Override
public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The event is raised only when a matching sub exists, so focus changes cost nothing
    // otherwise.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

public static Class<?> getObject() {
    return main.class;
}

/**
 * True when any of the three activities (main, pipe_d2, about) has a current instance; each one
 * clears its own mostCurrent on pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (pipe_d2.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
return vis;}

public static String  _abutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"about");
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _adheight = 0;
// The scroll layout must load first so that _scrollview1 exists before the calculator layout
// pipe_d1 is loaded into its inner panel.
mostCurrent._activity.LoadLayout("scroll",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("pipe_d1",mostCurrent.activityBA);
// The inner panel is sized to the loaded _pnl height so the scroll view can reach its whole
// content.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._pnl.getHeight());
mostCurrent._scrollview1.setScrollPosition(mostCurrent._pnl.getHeight());
// The spinner entries here must match _clearbutton_click and the text compared in
// _servicespinner_itemclick, because selection is matched by item text, not by position.
mostCurrent._servicespinner.Clear();
mostCurrent._servicespinner.Add("Other");
mostCurrent._servicespinner.Add("Air, compressed");
mostCurrent._servicespinner.Add("");
mostCurrent._servicespinner.Add("");
mostCurrent._servicespinner.Add("Petrochemicals");
mostCurrent._servicespinner.Add("Sodium hydroxide (0 - 30%)");
mostCurrent._servicespinner.Add("Sodium hydroxide (30 - 50%)");
mostCurrent._servicespinner.Add("Sodium hydroxide (50 - 73%)");
mostCurrent._servicespinner.Add("Steam, dry, high pressure (> 2 bar)");
mostCurrent._servicespinner.Add("Steam, saturated, low pressure (<= 2 bar)");
mostCurrent._servicespinner.Add("Steam, small branch lines");
mostCurrent._servicespinner.Add("Steam, wet");
mostCurrent._servicespinner.Add("Water, average service");
mostCurrent._servicespinner.Add("Water, boiler feed");
mostCurrent._servicespinner.Add("Water, pump suction");
mostCurrent._servicespinner.Add("Water, sea and brackish");
mostCurrent._servicespinner.Add("Water, wastewater, pump suction");
mostCurrent._servicespinner.Add("Water, wastewater, pump discharge");
mostCurrent._servicespinner.Add("Water, wastewater, Gravity");
// Sets the unit labels to match the checked unit system and flow basis when the screen is created.
if (mostCurrent._siradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
_unitstring = "";
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(_unitstring));
 };
if (mostCurrent._usradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
_unitstring = "";
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(_unitstring));
 };
// Only mass flow needs density, so the density label, field and unit are enabled for mass flow and
// disabled for volume flow.
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._denlabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._densityedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._densityunitlabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._denlabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityunitlabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"Ad","",AdViewWrapper.SIZE_SMART_BANNER);
 // Banner height: 32dip on landscape phones, 50dip on portrait phones, 90dip on tablets
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// The ad fills the full width at the top left of the ad panel, with the height chosen above.
mostCurrent._pnlad.AddView((android.view.View)(mostCurrent._adview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_adheight);
mostCurrent._adview.LoadAd();
_year = DateTime.GetYear(DateTime.getNow());
mostCurrent._label5.setText(BA.ObjectToCharSequence("Copyright \u00a9 2014-"+BA.NumberToString(_year)+" Jordan Example"));
return "";
}
public static String  _activity_resume() throws Exception{
 // reload the ad if the previous request failed
if (_adfailed) { 
mostCurrent._adview.LoadAd();};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","failed: "+_errorcode,0);
// Marks the ad for a retry on the next resume; the error code is only logged.
_adfailed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","received",0);
_adfailed = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _calculatebutton_click() throws Exception{
double _rawarea = 0;
// For mass flow, density, flow and velocity are all required, and the first empty field, checked
// in that order, gets an error box and ends the method.
try { if (mostCurrent._massradiobutton.getChecked()) { 
if (mostCurrent._densityedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter Density"),BA.ObjectToCharSequence("Error!"),processBA);
return "";
}else if(mostCurrent._flowedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter Flow rate"),BA.ObjectToCharSequence("Error!"),processBA);
return "";
}else if(mostCurrent._velocityedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter the typical velocity"),BA.ObjectToCharSequence("Error!"),processBA);
return "";
 };
// Mass flow per hour divided by 3600 gives flow per second, and dividing by density and velocity
// gives the cross-section area. Example: flow 3600, density 1000, velocity 2 gives
// 3600/3600/1000/2 = 0.0005.
_rawarea = Double.parseDouble(mostCurrent._flowedittext.getText())/3600/Double.parseDouble(mostCurrent._densityedittext.getText())/Double.parseDouble(mostCurrent._velocityedittext.getText());
// The displayed area is rawarea formatted to at most 5 decimals and parsed back, while the
// diameter below still uses the unrounded rawarea.
_area = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_rawarea,0,5));
if (mostCurrent._siradiobutton.getChecked()) { 
// 1.2732406201955062 is 4/π, so the square root turns the area into a circle diameter, scaled by
// 1000 for SI and by 12 for US. Example: 0.0005 × 4/π = 0.00063662, whose root is 0.025231, giving
// 25.23 for SI.
_diameter = anywheresoftware.b4a.keywords.Common.Sqrt(_rawarea*1.2732406201955062)*1000;
 };
if (mostCurrent._usradiobutton.getChecked()) { 
_diameter = anywheresoftware.b4a.keywords.Common.Sqrt(_rawarea*1.2732406201955062)*12;
 };
 };
if (mostCurrent._volumeradiobutton.getChecked()) { 
if (mostCurrent._flowedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter Flow rate"),BA.ObjectToCharSequence("Error!"),processBA);
return "";
 };
if (mostCurrent._velocityedittext.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter the typical velocity"),BA.ObjectToCharSequence("Error!"),processBA);
return "";
 };
_rawarea = Double.parseDouble(mostCurrent._flowedittext.getText())/3600/Double.parseDouble(mostCurrent._velocityedittext.getText());
_area = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_rawarea,0,5));
if (mostCurrent._siradiobutton.getChecked()) { 
_diameter = anywheresoftware.b4a.keywords.Common.Sqrt(_rawarea*1.2732406201955062)*1000;
 };
if (mostCurrent._usradiobutton.getChecked()) { 
_diameter = anywheresoftware.b4a.keywords.Common.Sqrt(_rawarea*1.2732406201955062)*12;
 };
 };
// pipe_d2 starts after whichever branch ran; if neither flow basis is checked, it starts with the
// values left from the previous calculation.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"pipe_d2");
 } 
       catch (Exception e) {
			// Non-numeric text makes Double.parseDouble throw, and that ends up here as a logged
			// message and a prompt for valid numbers.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please Enter valid numbers"),BA.ObjectToCharSequence("Error!"),processBA);
 };
return "";
}
/**
 * Clears the three inputs and rebuilds the spinner with the same list as _activity_create, which
 * also resets its selection.
 */
public static String  _clearbutton_click() throws Exception{
mostCurrent._densityedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._servicespinner.Clear();
mostCurrent._servicespinner.Add("Other");
mostCurrent._servicespinner.Add("Air, compressed");
mostCurrent._servicespinner.Add("");
mostCurrent._servicespinner.Add("");
mostCurrent._servicespinner.Add("Petrochemicals");
mostCurrent._servicespinner.Add("Sodium hydroxide (0 - 30%)");
mostCurrent._servicespinner.Add("Sodium hydroxide (30 - 50%)");
mostCurrent._servicespinner.Add("Sodium hydroxide (50 - 73%)");
mostCurrent._servicespinner.Add("Steam, dry, high pressure (> 2 bar)");
mostCurrent._servicespinner.Add("Steam, saturated, low pressure (<= 2 bar)");
mostCurrent._servicespinner.Add("Steam, small branch lines");
mostCurrent._servicespinner.Add("Steam, wet");
mostCurrent._servicespinner.Add("Water, average service");
mostCurrent._servicespinner.Add("Water, boiler feed");
mostCurrent._servicespinner.Add("Water, pump suction");
mostCurrent._servicespinner.Add("Water, sea and brackish");
mostCurrent._servicespinner.Add("Water, wastewater, pump suction");
mostCurrent._servicespinner.Add("Water, wastewater, pump discharge");
mostCurrent._servicespinner.Add("Water, wastewater, Gravity");
return "";
}
public static String  _exitbutton_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on each creation, before activity_create, and replaces every view wrapper with a new object
 * so this instance does not reuse the previous instance's views.
 */
public static String  _globals() throws Exception{
mostCurrent._weblinklabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._servicespinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._siradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._usradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._volumeradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._massradiobutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._densityunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._flowunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._velocityunitlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._densityedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._flowedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._velocityedittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._denlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rangelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._exitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._abutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
// The ad failure flag is reset with the wrappers, so a new instance does not retry a load it never
// made.
_adfailed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_weburl = "";
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_year = 0;
return "";
}
/**
 * Acts only when mass flow becomes checked: it enables the density inputs and rewrites all three
 * unit labels for the checked unit system.
 */
public static String  _massradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._denlabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._densityedittext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._densityunitlabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._siradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._usradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(""));
 };
 };
return "";
}

public static void initializeProcessGlobals() {
    
    // The flag is set before the subs run, so a sub that throws is rethrown as a RuntimeException
    // once and is not run again in this process.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
pipe_d2._process_globals();
about._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

// Decodes an obfuscated string in place by XOR-ing it with key bytes derived
// from the package name, version name, version code and the given seed.
public static String decodeString(final byte[] _data, final int _seed) throws Exception {
    // The work is done in the instance initializer of this anonymous Runnable, which runs as the
    // object is built; run() is empty and the object is never kept.
    new Runnable() {
        {
            // The seed sets the fourth key part: it is divided by 6, offset, and split big-endian
            // into four bytes.
            int value = _seed / 6 + 310259;
            // Package name, version name and the low byte of the version code are computed once
            // per process and shared by every call.
            if (main.keyParts == null) {
                main.keyParts = new byte[4][];
                main.keyParts[0] = BA.packageName.getBytes("UTF8");
                main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.keyParts[1].length == 0)
                    main.keyParts[1] = "".getBytes("UTF8");
                main.keyParts[2] = new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            main.keyParts[3] = new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
            // The four key parts are applied one after another, each byte XORed with the part byte
            // at pos modulo that part's length, so each key repeats over longer data.
            for (int part = 0; part < 4; part++) {
                try {
                    for (int pos = 0; pos < _data.length; pos++) {
                        // The caller's array is changed in place, so it holds the result after the
                        // call.
                        _data[pos] ^= main.keyParts[part][pos % main.keyParts[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {
        }
    };
    // The XORed bytes are turned into a String as UTF-8.
    return new String(_data, "UTF8");
}
/**
 * Resets the calculation results once per process, through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_unitstring = "";
_diameter = 0;
_area = 0;
return "";
}
public static String  _servicespinner_itemclick(int _position,Object _value) throws Exception{
// Picks a default velocity from the selected service's text, using the SI table here and the US
// table below; Other empties the field so the user types one in. When neither unit system is
// checked, nothing changes.
try { if (mostCurrent._siradiobutton.getChecked()) { 
if (mostCurrent._servicespinner.getSelectedItem().equals("Other")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Air, compressed")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(25));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(27.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(14.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
// Each entry is an independent if, so the velocity written last among the matching entries is the
// one that stays in the field.
if (mostCurrent._servicespinner.getSelectedItem().equals("Petrochemicals")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(2.75));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (0 - 30%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.8));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (30 - 50%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (50 - 73%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.2));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, dry, high pressure (> 2 bar)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(50));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, saturated, low pressure (<= 2 bar)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(30));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, small branch lines")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(15));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, wet")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(12.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, average service")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(2.25));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, boiler feed")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(3.05));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, pump suction")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(0.9));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, sea and brackish")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(2.75));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, pump suction")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.4));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, pump discharge")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.75));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, Gravity")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(1.55));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
 };
// Same services as the SI table, with separate values for the US system; for example Water,
// average service gives 2.25 under SI and 7.5 under US.
if (mostCurrent._usradiobutton.getChecked()) { 
if (mostCurrent._servicespinner.getSelectedItem().equals("Other")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(""));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Air, compressed")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(82.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(85.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(45.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Petrochemicals")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(8.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (0 - 30%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(6));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (30 - 50%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Sodium hydroxide (50 - 73%)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(4));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, dry, high pressure (> 2 bar)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(150));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, saturated, low pressure (<= 2 bar)")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(100));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, small branch lines")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(50));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Steam, wet")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(40.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, average service")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(7.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, boiler feed")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(10.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, pump suction")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(3.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, sea and brackish")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(8.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, pump suction")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(4.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, pump discharge")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(5.5));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._servicespinner.getSelectedItem().equals("Water, wastewater, Gravity")) { 
mostCurrent._velocityedittext.setText(BA.ObjectToCharSequence(5.0));
mostCurrent._rangelabel.setText(BA.ObjectToCharSequence(""));
 };
 };
 } 
       catch (Exception e) {
			// Errors here are only logged, and no message box is shown.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Reacts only when SI becomes checked, and sets the flow unit label for whichever flow basis is
 * checked, so the labels follow both choices.
 */
public static String  _siradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._siradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
_unitstring = "";
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(_unitstring));
 };
return "";
}
/**
 * Same as the SI handler, but for US, and run only when US becomes checked.
 */
public static String  _usradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._usradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._massradiobutton.getChecked()) { 
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
 };
_unitstring = "";
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(_unitstring));
 };
return "";
}
/**
 * Switching to volume flow disables the density inputs and empties the density field, so an old
 * density is not kept on screen.
 */
public static String  _volumeradiobutton_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._volumeradiobutton.getChecked()) { 
mostCurrent._denlabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityedittext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityunitlabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._densityedittext.setText(BA.ObjectToCharSequence(""));
if (mostCurrent._siradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._usradiobutton.getChecked()) { 
mostCurrent._densityunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._flowunitlabel.setText(BA.ObjectToCharSequence(""));
mostCurrent._velocityunitlabel.setText(BA.ObjectToCharSequence(""));
 };
 };
return "";
}
public static String  _weblinklabel_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Opens the site with a VIEW intent; if starting it fails, for example when no app can handle the
// intent, the exception is only logged.
try { _weburl = "http://www.pipecalc.example";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_weburl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}

@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// The order is: a hook claiming the key, then the activity_keypress sub, then the platform
	// default.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later, the back key is handled on a later handler pass and consumed at
		// once, so the keypress sub runs outside this key callback.
		if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// A null or true result from activity_keyup consumes the key, and false passes it on to
		// the platform.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so later getIntent calls see the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override
public void onPause() {
	super.onPause();
	// A pause before afterFirstLayout has built _activity, or on an instance that is no longer
	// current, raises no events.
	if (_activity == null)
		return;
	if (this != mostCurrent)
		return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
    // With dontPause set, the pause event is still raised, but the activity is not marked paused
    // and mostCurrent is kept.
    if (!dontPause)
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }
    // Only an instance that pauses without finishing is remembered, so onCreate can finish it
    // later.
    if (!activityBA.activity.isFinishing())
	    previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Dropping the reference here stops a later onCreate from finishing an instance that is
	// already destroyed.
	previousOne = null;
	processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // On a plain resume, activity_resume is posted so it runs after the current lifecycle callback
    // has finished.
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
		BA.handler.post(new ResumeMessage(mostCurrent));
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Holds its activity weakly and raises activity_resume only if that activity is still mostCurrent
 * when the message runs, so a resume queued for a replaced instance is dropped.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		main mc = mostCurrent;
		if (mc != null && mc == activity.get()) {
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // processBA receives the full result; the hook is given only the request and result codes,
        // not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
    // Raises the globals sub, which is _globals, through the event system rather than by a direct
    // call.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing each name with
        // whether the entry at the same index in grantResults is PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED});
			
		}
    }

private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true result from activity_keypress consumes the key; a false result on the back
	 * key finishes the activity, and any other key falls through.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			main.this.finish();
			return true;
		}
        return false;
	}
	
}
    
    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to
     * the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {

	@Override
	public void run() {
		// Stops when another run has already finished the layout wait, or when no instance is
		// current, for example after a pause.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
               
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
    	
    }
    
	/**
	 * Each menu item gets its own listener holding the lowercased event name, and every click
	 * raises name_click with the item title as sender and is consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
}
