// Stand-in for the runtime library (anywheresoftware.b4a), not part of the app.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
