// Stand-in for the runtime library (anywheresoftware.b4a.objects), not part of the app: a granted permission
// answers Activity_PermissionResult on the next turn of the looper; otherwise the activity asks Android and the
// answer arrives through the activity's onRequestPermissionsResult.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            BA.handler.post(() -> ba.raiseEvent(null, "activity_permissionresult", permission, true));
        } else {
            ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[]{permission}, 1);
        }
    }
}
