package mary.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.objects.ServiceHelper;

/** Plays Android's part for the app under Robolectric: a new process, the activity, the services it starts. */
class Host {
    static ActivityController<main> controller;
    private static HttpServer server;
    static volatile String served;
    static volatile int requests;

    /** The message server: a plain HTTP server on 127.0.0.1 serving the given text; the app is pointed at it. */
    static void serve(String text) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests++;
                byte[] body = served.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        served = text;
        System.setProperty("httputils2.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The message file of the server stand-in. */
    static String messages() throws Exception {
        return Files.readString(Path.of("stubs/messaggi.txten"));
    }

    /** Static state as a new process has it. */
    static void newProcess() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        set(main.class, "processGlobalsRun", false);
        starter.processBA = null;
        checkat.processBA = null;
        set(ServiceHelper.StarterHelper.class, "created", false);
        ((ArrayList<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        field(cls, name).set(null, value);
    }

    private static Object get(Class<?> cls, String name) throws Exception {
        return field(cls, name).get(null);
    }

    /** Starts the app as the launcher does and lets it run through its start. */
    static main start() throws Exception {
        newProcess();
        controller = Robolectric.buildActivity(main.class).setup();
        idle(50);
        return controller.get();
    }

    /** The activity re-created, as on a rotation. */
    static main rotate() throws Exception {
        controller.recreate();
        idle(50);
        return controller.get();
    }

    /** Creates and starts each service that the app asked Android to start. */
    @SuppressWarnings("unchecked")
    static void runServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Lets the app's time run on by the given milliseconds, running the services it starts. */
    static void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 16) {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        runServices();
    }

    /** Runs the looper in real time until the condition holds (network answers come from other threads). */
    static boolean await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(16);
        }
        return condition.getAsBoolean();
    }
}
