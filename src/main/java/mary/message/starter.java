/*
 * The app's starter service: onCreate builds the process BA once, sets up main's process globals,
 * raises service_create and only then reports to ServiceHelper.StarterHelper that the starter has
 * been created. _process_globals makes the fileprovider instance, and _service_create initializes
 * it, which creates the shared folder under the app's files directory.
 */
package mary.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {
	public static BA processBA;
public static fileprovider _provider = null;

    @Override
    public void onCreate() {
        super.onCreate();
        if (processBA == null) {
            processBA = new BA(this, null, null, "mary.message", "mary.message.starter");
            processBA.loadHtSubs(getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // This runs after service_create has returned, so the provider folder already exists when
        // the helper is told.
        ServiceHelper.StarterHelper.starterCreated();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        processBA.raiseEvent(null, "service_start", intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Class<?> getObject() {
        return starter.class;
    }
public static String  _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
public static String  _service_create() throws Exception{
// This needs _provider to have been created by _process_globals; when _provider is still null,
// this call throws.
_provider._initialize(processBA);
return "";
}
}
