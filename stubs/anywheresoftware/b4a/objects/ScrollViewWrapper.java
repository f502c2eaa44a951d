// Replacement of the Basic4Android runtime (stubs/): ScrollViewWrapper, a scroll view with its inner panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** The panel inside the scroll view. */
    public PanelWrapper getPanel() {
        // This stub adds the inner panel on first call; Basic4Android adds it on Initialize.
        if (getObject().getChildCount() == 0)
            getObject().addView(new BALayout(getObject().getContext()),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((BALayout) getObject().getChildAt(0));
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
