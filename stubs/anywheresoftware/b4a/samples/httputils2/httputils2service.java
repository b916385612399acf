// Stand-in for the runtime library's HttpUtils2 (anywheresoftware.b4a.samples.httputils2), not part of the
// app: the jobs need no shared state here.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }
}
