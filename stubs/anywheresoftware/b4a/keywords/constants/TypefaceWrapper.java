// Stand-in for the runtime library (anywheresoftware.b4a.keywords.constants), not part of the app.
// The library's icon font is not shipped: MATERIALICONS gives the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    /** A font file of the assets; an empty name gives the default typeface. */
    public Typeface LoadFromAssets(String fileName) {
        return fileName.isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
    }

    public Typeface getMATERIALICONS() {
        return Typeface.DEFAULT;
    }
}
