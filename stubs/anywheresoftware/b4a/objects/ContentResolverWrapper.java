// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ContentResolverWrapper {
    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }
}
