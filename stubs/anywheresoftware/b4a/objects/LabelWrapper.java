// Replacement of the Basic4Android runtime (stubs/): LabelWrapper, a label (TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
