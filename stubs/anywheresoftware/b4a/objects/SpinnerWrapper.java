// Replacement of the Basic4Android runtime (stubs/): SpinnerWrapper, a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.R;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> items() {
        // This stub makes the adapter on first use; Basic4Android sets its own adapter on
        // Initialize.
        if (getObject().getAdapter() == null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getObject().getContext(), R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            getObject().setAdapter(adapter);
        }
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Clear() {
        items().clear();
    }

    public void Add(String item) {
        items().add(item);
    }

    /** The text of the item shown. */
    public String getSelectedItem() {
        return String.valueOf(getObject().getSelectedItem());
    }
}
