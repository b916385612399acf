// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: the activity's
// content; LoadLayout inflates res/layout/<name>.xml and binds each view to the activity's field named after
// its id (@+id/label1 to _label1), hooking its events to the subs that exist.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        hook(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        Resources res = ba.context.getResources();
        int id = res.getIdentifier(layout.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
        View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        getObject().addView(root, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        bind(ba, res, root);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(BA ba, Resources res, View view) throws Exception {
        if (view.getId() != View.NO_ID) {
            String name = res.getResourceEntryName(view.getId());
            try {
                Object wrapper = ba.activity.getClass().getField("_" + name).get(ba.activity);
                if (wrapper instanceof ViewWrapper) {
                    ((ViewWrapper) wrapper).setObject(view);
                    ((ViewWrapper) wrapper).hook(ba, name);
                }
            } catch (NoSuchFieldException e) {
                // a view that the activity does not bind
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(ba, res, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void Finish() {
        ba.activity.finish();
    }
}
