// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView create(Context context) {
        return new TextView(context);
    }
}
