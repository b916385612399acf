// Stand-in for the runtime library's HttpUtils2 (anywheresoftware.b4a.samples.httputils2), not part of the
// app: a real HTTP GET made off the main thread; when it ends, JobDone(job) is raised on the main thread on the
// BA the job was given. A relative link is resolved against the base address in the system property
// "httputils2.base" (see README); with none set it fails as any client fails on a relative link.
package anywheresoftware.b4a.samples.httputils2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    private BA ba;
    private byte[] response = new byte[0];

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        return "";
    }

    public String _download(String link) {
        new Thread(() -> {
            try {
                String base = System.getProperty("httputils2.base");
                HttpURLConnection connection = (HttpURLConnection) new URL(base == null ? null : new URL(base), link).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() >= 300) {
                    _errormessage = connection.getResponseCode() + " " + connection.getResponseMessage();
                } else {
                    try (InputStream in = connection.getInputStream()) {
                        response = in.readAllBytes();
                    }
                    _success = true;
                }
                connection.disconnect();
            } catch (Exception e) {
                _errormessage = e.toString();
            }
            BA.handler.post(() -> ba.raiseEvent(this, "jobdone", this));
        }).start();
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public String _release() {
        response = new byte[0];
        return "";
    }
}
