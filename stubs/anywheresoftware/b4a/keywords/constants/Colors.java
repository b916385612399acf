// Stand-in for the runtime library (anywheresoftware.b4a.keywords.constants), not part of the app.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public final int Black = 0xFF000000;
    public final int Blue = 0xFF0000FF;
    public final int Transparent = 0;

    public int ARGB(int alpha, int red, int green, int blue) {
        return android.graphics.Color.argb(alpha, red, green, blue);
    }
}
