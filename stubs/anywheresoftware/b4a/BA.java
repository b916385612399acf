// Stand-in for the runtime library (anywheresoftware.b4a), not part of the app: the process and activity
// context that finds a module's subs and raises events on them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> htSubs = new HashMap<>();
    private final HashMap<String, ResumableSub> waiting = new HashMap<>();
    private boolean paused;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        Object sender;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    private BA owner() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return owner().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        owner().paused = paused;
    }

    /**
     * This method is empty in this stub, so the result of a started activity reaches no sub; B4A's
     * own BA passes it on to the object that started that activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void waitFor(String event, ResumableSub sub) {
        owner().waiting.put(event.toLowerCase(cul), sub);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named after the event (or resumes the sub that waits for it) and returns its result. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA ba = owner();
        if (ba != this) {
            return ba.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        }
        event = event.toLowerCase(cul);
        ResumableSub waiter = waiting.remove(event);
        if (paused && !allowDuringPause && waiter == null) {
            return null;
        }
        sharedProcessBA.sender = sender;
        Method sub = htSubs.get(event);
        try {
            if (waiter != null) {
                waiter.resume(this, params);
            }
            if (sub == null) {
                if (throwErrorIfMissingSub) {
                    throw new RuntimeException("Sub " + event + " was not found.");
                }
                return null;
            }
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    public static Object senderOf(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    /**
     * This stub always returns false; B4A's own BA reports whether the app runs in its debug shell
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String __b(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : String.valueOf(test).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }
}
