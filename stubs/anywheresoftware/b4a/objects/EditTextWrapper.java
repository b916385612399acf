// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: raises
// <name>_EnterPressed when the keyboard's action key or Enter is pressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText create(Context context) {
        return new EditText(context);
    }

    @Override
    public void hook(BA ba, String eventName) {
        super.hook(ba, eventName);
        String enter = this.eventName + "_enterpressed";
        if (ba.subExists(enter)) {
            getObject().setOnEditorActionListener((view, action, event) -> {
                ba.raiseEvent(view, enter);
                return true;
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
