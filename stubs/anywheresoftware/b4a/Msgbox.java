// Stand-in for the runtime library (anywheresoftware.b4a), not part of the app: the message box shown last.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
    public static boolean isDismissing;
    static WeakReference<Dialog> shown = new WeakReference<>(null);

    public static void show(Dialog dialog) {
        shown = new WeakReference<>(dialog);
        dialog.show();
    }

    public static void dismiss(boolean force) {
        Dialog dialog = shown.get();
        if (dialog != null && dialog.isShowing()) {
            isDismissing = true;
            dialog.dismiss();
        }
    }
}
