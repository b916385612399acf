// Stand-in for the runtime library (anywheresoftware.b4a.keywords), not part of the app: the language's
// keywords, each doing its work through Android.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Colors Colors = new Colors();
    public static final KeyCodes KeyCodes = new KeyCodes();
    private static final Random random = new Random();

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    /** A random number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void Log(String text) {
        Log.i("B4A", text);
    }

    private static Context current(BA ba) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return ba.activity != null ? ba.activity : activityBA != null ? activityBA.activity : ba.context;
    }

    /**
     * Returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and does not
     * return until the user closes the box.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.show(new AlertDialog.Builder(current(ba)).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create());
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object intent) {
        Context context = current(ba);
        Intent i = (Intent) intent;
        if (!(context instanceof android.app.Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, (Class<?>) service));
    }

    /** Stops the given service, or the caller's own service when none is named. */
    public static void StopService(BA ba, Object service) {
        if ("".equals(service)) {
            ((Service) ba.context).stopSelf();
        } else {
            ba.context.stopService(new Intent(ba.context, (Class<?>) service));
        }
    }

    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static Object Sender(BA ba) {
        return BA.senderOf(ba);
    }

    /**
     * The sender filter is ignored in this stub, so any event of that name resumes the sub,
     * whereas B4A's Wait For with a sender filter resumes only for events raised by that sender.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.waitFor(event, sub);
    }
}
