// Replacement of the Basic4Android runtime (stubs/): EditTextWrapper, a text field.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}
