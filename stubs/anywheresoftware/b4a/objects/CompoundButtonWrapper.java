// Replacement of the Basic4Android runtime (stubs/): CompoundButtonWrapper, the wrappers of buttons that are checked or not.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends ViewWrapper<RadioButton> {
        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
