// Replacement of the Basic4Android runtime (stubs/): the interface of the activities that B4A generates.
package anywheresoftware.b4a;

public interface B4AActivity {
}
