// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: an activity that
// starts before the app's starter service waits until Android has created the starter.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean created;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** True when the caller may go on at once; otherwise the starter runs the runnable once created. */
        public static boolean startFromActivity(BA processBA, Runnable whenReady, boolean unused) {
            if (created) {
                return true;
            }
            waiting.add(whenReady);
            Context context = processBA.context;
            context.startService(new Intent().setClassName(context, context.getPackageName() + ".starter"));
            return false;
        }

        /** Called by the starter service once Android has created it. */
        public static void starterCreated() {
            created = true;
            for (Runnable r : waiting) {
                BA.handler.post(r);
            }
            waiting.clear();
        }
    }
}
