/*
 * A started service that runs main's new-message download each time it is started and then stops
 * itself. onCreate builds this class's BA once per process and registers its underscore subs, so
 * the start command reaches _service_start by name through raiseEvent. main's process globals are
 * set up in onCreate, before any start command arrives.
 */
package mary.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class checkat extends Service {
	public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        // processBA is static, so it outlives a re-created service in the same process; the null
        // check keeps a single BA, and one set of loaded subs, per process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "mary.message", "mary.message.checkat");
            processBA.loadHtSubs(getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (checkat) Create **");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        processBA.raiseEvent(null, "service_start", intent);
        // With START_NOT_STICKY, Android does not restart the service after the process is killed;
        // it runs again only on a new start intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return checkat.class;
    }
public static String  _process_globals() throws Exception{
return "";
}
// Checks for a new message through main's own download (Job1 reaches main._jobdone), then stops.
public static String  _service_start(Intent _startingintent) throws Exception{
main._downloadnewmessage();
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
}
