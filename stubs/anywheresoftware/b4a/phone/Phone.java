// Stand-in for the runtime library (anywheresoftware.b4a.phone), not part of the app.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
