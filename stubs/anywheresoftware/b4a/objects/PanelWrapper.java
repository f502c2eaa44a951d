// Replacement of the Basic4Android runtime (stubs/): PanelWrapper, a panel that holds views and layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }

    /** Adds the view at left, top with that width and height, all in pixels. */
    public void AddView(View view, int left, int top, int width, int height) {
        // Position goes in margins, unlike Basic4Android, which passes BALayout layout params.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        getObject().addView(view, params);
    }
}
