// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: raises <name>_Tick
// every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    private final Runnable tick = this::tick;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (ba == null) {
            return;
        }
        BA.handler.removeCallbacks(tick);
        this.enabled = enabled;
        if (enabled) {
            BA.handler.postDelayed(tick, interval);
        }
    }

    private void tick() {
        if (enabled) {
            BA.handler.postDelayed(tick, interval);
            ba.raiseEvent(this, tickEvent);
        }
    }
}
