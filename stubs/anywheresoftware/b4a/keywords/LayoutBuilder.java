// Replacement of the Basic4Android runtime (stubs/): LayoutBuilder, the layout loader. It inflates
// res/layout/<name>.xml, binds each view with an id to the activity's field _<id>, raises the view's events
// on the subs <id>_<event>, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static LayoutValues screen;

    /** A view of the loaded layout, as the designer script gets it. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Multiplies each view's text size, and each width and height that its layout fixes, by the scale. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((screen.Width + screen.Height) / (screen.Scale * (320 + 430)) - 1);
        for (ViewWrapperAndAnchor vw : views.values()) {
            if (vw.view instanceof TextView) {
                TextView tv = (TextView) vw.view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
            ViewGroup.LayoutParams lp = vw.view.getLayoutParams();
            if (lp.width > 0)
                lp.width = (int) Math.round(lp.width * scale);
            if (lp.height > 0)
                lp.height = (int) Math.round(lp.height * scale);
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context context = parent.getContext();
        int first = parent.getChildCount();
        // Inflates an Android XML layout from res/layout in this stub, unlike B4A, which loads the
        // designer's .bal layout files.
        LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views);
        screen = Common.GetDeviceLayoutValues(ba);
        Method script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", BA.class,
                    View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.invoke(null, ba, ba.vg, screen, new HashMap<String, Object>(), views, screen.Width, screen.Height,
                screen.Scale);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(final View view, final BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (view.getId() != View.NO_ID) {
            final String id = view.getResources().getResourceEntryName(view.getId());
            views.put(id, new ViewWrapperAndAnchor(view));
            try {
                Object wrapper = ba.activity.getClass().getField("_" + id).get(ba.activity);
                if (wrapper != null)
                    ((ViewWrapper) wrapper).setObject(view);
            } catch (NoSuchFieldException e) {
                // a view that the activity knows only by its events, such as calculatebutton
            }
            if (view instanceof CompoundButton) {
                ((CompoundButton) view).setOnCheckedChangeListener(
                        (button, checked) -> ba.raiseEvent(view, id + "_checkedchange", checked));
            } else if (view instanceof Spinner) {
                ((Spinner) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    private boolean laidOut;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View item, int position, long rowId) {
                        if (laidOut)
                            ba.raiseEvent(view, id + "_itemclick", position, parent.getItemAtPosition(position));
                        laidOut = true;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } else if (ba.subExists(id + "_click")) {
                view.setOnClickListener(v -> ba.raiseEvent(view, id + "_click"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba, views);
        }
    }
}
