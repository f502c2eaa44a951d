/*
 * Drives main through its views under Robolectric and checks what a user would see: widget texts
 * and states, main's static results, started activities and intents, and error dialogs. open
 * builds a fresh main before each test, and the helpers all work on that activity field. Each
 * click and spinner pick ends with an idle of the main looper, since events posted to BA's
 * handler, such as the stub ad's failure, run only then.
 */
package alvafen.pipe_diameter_calculator_free;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<main> controller;
    private main activity;

    @Before
    public void open() {
        // setup() takes main through create, start and resume to a visible, laid-out window, so
        // view heights are real when compared.
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs what is posted to the main looper in the next 100 ms; asserts made before it would
        // miss those events.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the fields directly, even a disabled one; an empty string leaves a field empty.
     */
    private void type(String density, String flow, String velocity) {
        ((TextView) activity.findViewById(R.id.densityedittext)).setText(density);
        ((TextView) activity.findViewById(R.id.flowedittext)).setText(flow);
        ((TextView) activity.findViewById(R.id.velocityedittext)).setText(velocity);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles so that the selection's effect is in place before velocity is read.
     */
    private void pick(int service) {
        ((Spinner) activity.findViewById(R.id.servicespinner)).setSelection(service);
        idle();
    }

    private Intent started() {
        // Hands each started intent out once and gives null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static long adFailures() {
        // Counts tag B4A log lines starting with "failed: ", so the ad test can compare before and
        // after a resume.
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("failed: ")).count();
    }

    @Test
    public void opensWithTheFormShown() {
        assertEquals(19, ((Spinner) activity.findViewById(R.id.servicespinner)).getCount());
        assertEquals("Copyright \u00a9 2014-" + Calendar.getInstance().get(Calendar.YEAR) + " Jordan Example", text(R.id.label5));
        assertFalse(activity.findViewById(R.id.densityedittext).isEnabled());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.pnlad)).getChildCount());
        // The scroll content must be as tall as pnl, so the whole form can be scrolled to.
        assertEquals(activity.findViewById(R.id.pnl).getHeight(),
                ((ScrollView) activity.findViewById(R.id.scrollview1)).getChildAt(0).getHeight());
    }

    @Test
    public void aServiceGivesItsTypicalVelocityInTheCheckedUnits() {
        // Index 1 gives 25 in the starting units; with US checked, index 4 gives 8.5; index 0
        // empties the field.
        pick(1);
        assertEquals("25", text(R.id.velocityedittext));
        click(R.id.usradiobutton);
        pick(4);
        assertEquals("8.5", text(R.id.velocityedittext));
        pick(0);
        assertEquals("", text(R.id.velocityedittext));
    }

    @Test
    public void unitButtonsSetTheUnitLabels() {
        for (int unit : new int[] {R.id.usradiobutton, R.id.siradiobutton}) {
            for (int label : new int[] {R.id.densityunitlabel, R.id.flowunitlabel, R.id.velocityunitlabel})
                ((TextView) activity.findViewById(label)).setText("x");
            click(unit);
            assertEquals("", text(R.id.densityunitlabel) + text(R.id.flowunitlabel) + text(R.id.velocityunitlabel));
        }
    }

    @Test
    public void volumeFlowEmptiesAndDisablesDensityMassFlowEnablesIt() {
        click(R.id.massradiobutton);
        assertTrue(activity.findViewById(R.id.densityedittext).isEnabled());
        type("1000", "", "");
        click(R.id.volumeradiobutton);
        assertFalse(activity.findViewById(R.id.densityedittext).isEnabled());
        assertFalse(activity.findViewById(R.id.denlabel).isEnabled());
        assertEquals("", text(R.id.densityedittext));
    }

    @Test
    public void calculateWorksOutAreaAndDiameterAndOpensTheResults() {
        // The expected numbers agree with area = 36 / (3600 × 1) = 0.01 and diameter = 1000 × √(4
        // × 0.01 / π) ≈ 112.838.
        type("", "36", "1");
        click(R.id.calculatebutton);
        assertEquals(0.01, main._area, 0);
        assertEquals(112.838, main._diameter, 0.001);
        assertEquals(pipe_d2.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void resultsScreenShowsDiameterAndArea() {
        type("", "36", "1");
        click(R.id.calculatebutton);
        // Builds the results screen from the intent main started; it reads the values main left in
        // its static fields.
        pipe_d2 results = Robolectric.buildActivity(pipe_d2.class, started()).setup().get();
        assertEquals("Inside diameter: 112.84", ((TextView) results.findViewById(R.id.diameterlabel)).getText().toString());
        assertEquals("Area: 0.01", ((TextView) results.findViewById(R.id.arealabel)).getText().toString());
    }

    @Test
    public void clearEmptiesTheFieldsAndRefillsTheServices() {
        click(R.id.massradiobutton);
        type("1000", "36", "1");
        click(R.id.clearbutton);
        assertEquals("", text(R.id.densityedittext) + text(R.id.flowedittext) + text(R.id.velocityedittext));
        assertEquals(19, ((Spinner) activity.findViewById(R.id.servicespinner)).getCount());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        click(R.id.abutton);
        Intent intent = started();
        assertEquals(about.class.getName(), intent.getComponent().getClassName());
        about screen = Robolectric.buildActivity(about.class, intent).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(R.id.pnl)).getChildAt(0);
        assertTrue(text.getText().toString().contains("diameter"));
    }

    @Test
    public void webLinkOpensTheSite() {
        click(R.id.weblinklabel);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.pipecalc.example", intent.getDataString());
    }

    @Test
    public void exitClosesMain() {
        click(R.id.exitbutton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedAdIsLoadedAgainOnResumeUntilOneIsReceived() {
        // Opening has already failed once, since the stub ad never delivers an ad.
        assertTrue(main._adfailed);
        long failures = adFailures();
        // With _adfailed true, a resume loads the ad again and logs one more failure.
        controller.pause().resume();
        idle();
        assertEquals(failures + 1, adFailures());
        // Calls main's ad_receivead sub through the process BA, as the stub never reports a
        // received ad.
        main.processBA.raiseEvent(null, "ad_receivead");
        assertFalse(main._adfailed);
        // With _adfailed false a resume loads nothing, so the count stays one up.
        controller.pause().resume();
        idle();
        assertEquals(failures + 1, adFailures());
    }

    @Test
    public void pauseAndResumeAreHandedOnAndBackCloses() {
        controller.pause();
        assertNull(main.mostCurrent);
        controller.resume();
        idle();
        assertEquals(activity, main.mostCurrent);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void calculateStopsWithAMessageForEachEmptyOrInvalidField() {
        // Each row holds the flow-type button, the density, flow and velocity text, and the
        // expected message; every row leaves one needed field empty, except the last, whose flow
        // "3,6" is refused as a number.
        String[][] cases = {
            {"mass", "", "36", "1", "Please Enter Density"},
            {"mass", "1000", "", "1", "Please Enter Flow rate"},
            {"mass", "1000", "36", "", "Please Enter the typical velocity"},
            {"volume", "", "", "1", "Please Enter Flow rate"},
            {"volume", "", "36", "", "Please Enter the typical velocity"},
            {"volume", "", "3,6", "1", "Please Enter valid numbers"}};
        for (String[] c : cases) {
            click(c[0].equals("mass") ? R.id.massradiobutton : R.id.volumeradiobutton);
            type(c[1], c[2], c[3]);
            click(R.id.calculatebutton);
            AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(c[4], shadowOf(box).getMessage().toString());
            assertEquals("Error!", shadowOf(box).getTitle().toString());
            assertNull(started());
            // Closed so the next row's dialog is the latest.
            box.dismiss();
        }
    }

    @Test
    public void massFlowDividesByDensityAndUsUnitsGiveInches() {
        click(R.id.massradiobutton);
        type("2", "72", "1");
        // Mass flow 72 over density 2 is 36, so the area is the 0.01 of the volume case.
        click(R.id.calculatebutton);
        assertEquals(0.01, main._area, 0);
        click(R.id.usradiobutton);
        click(R.id.calculatebutton);
        assertEquals(1.354, main._diameter, 0.001);
        click(R.id.volumeradiobutton);
        type("", "1", "1");
        click(R.id.calculatebutton);
        assertEquals(0.00028, main._area, 0);
        // Thousands are grouped with a comma and the fraction rounded to two digits: 12345.678
        // gives "12,345.68".
        assertEquals("12,345.68", Common.NumberFormat(12345.678, 0, 2));
    }

    @Test
    @Config(qualifiers = "w640dp-h860dp")
    public void designerScriptsScaleTheFormOnALargerScreen() {
        // At density 1, (640 + 860) / (320 + 430) = 2, which LayoutBuilder.scaleAll turns into a
        // factor of 1 plus the scale rate; pnl's 440 must become 440 × 1.3 = 572.
        assertEquals(Math.round(440 * 1.3), activity.findViewById(R.id.pnl).getHeight());
    }
}
