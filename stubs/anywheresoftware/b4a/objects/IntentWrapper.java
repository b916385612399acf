// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Parcelable) {
            getObject().putExtra(name, (Parcelable) value);
        } else {
            getObject().putExtra(name, String.valueOf(value));
        }
    }

    public void SetType(String type) {
        getObject().setType(type);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }
}
