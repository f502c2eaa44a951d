// Replacement of the Basic4Android runtime (stubs/): ViewWrapper, the wrapper of a view that a layout binds to an
// activity's field.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
    public static int lastId;
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setEnabled(boolean enabled) {
        object.setEnabled(enabled);
    }

    /** The height that the layout gives the view. */
    public int getHeight() {
        return object.getLayoutParams().height;
    }

    public void setHeight(int height) {
        object.getLayoutParams().height = height;
        object.requestLayout();
    }
}
