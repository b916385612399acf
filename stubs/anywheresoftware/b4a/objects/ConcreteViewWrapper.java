// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
