// Replacement of the Basic4Android runtime (stubs/): ButtonWrapper, a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
