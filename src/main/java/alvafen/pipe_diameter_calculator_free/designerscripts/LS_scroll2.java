/*
 * Scales the views of this layout by a single shared rate through the B4A layout builder; no other
 * rules position or size them.
 */
package alvafen.pipe_diameter_calculator_free.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

@SuppressWarnings("unused")
public class LS_scroll2{

public static void LS_general(BA ba, android.view.View _activity, LayoutValues _layoutvalues, Map _props,
        Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception {
// scaleAll relies on the rate already set, so this call has to come first for the views in _views
// to scale at 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(_views);
}
}
