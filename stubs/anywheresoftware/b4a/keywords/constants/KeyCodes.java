// Stand-in for the runtime library (anywheresoftware.b4a.keywords.constants), not part of the app.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
