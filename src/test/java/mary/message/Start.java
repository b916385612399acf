package mary.message;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the app under Robolectric as its host, through the splash and any download, then
 * writes a PNG of the window to target/start.png; -Dstart.rotate=true re-creates the activity first, as on a
 * rotation. Not a test: plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // the app's internal folder lives on between starts, as on a device
        java.nio.file.Path data = java.nio.file.Path.of(System.getProperty("start.data", "target/start-data"));
        java.nio.file.Path internal = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().toPath();
        copy(data, internal);
        main activity = Host.start();
        Host.idle(Long.getLong("start.millis", 3000));
        Host.await(() -> false);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(dialog).getMessage());
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (Boolean.getBoolean("start.rotate")) {
            activity = Host.rotate();
        }
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        String path = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new java.io.File(path).getAbsolutePath());
        copy(internal, data);
    }

    private static void copy(java.nio.file.Path from, java.nio.file.Path to) throws Exception {
        java.nio.file.Files.createDirectories(to);
        if (java.nio.file.Files.isDirectory(from)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(from)) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                    if (java.nio.file.Files.isRegularFile(f)) {
                        java.nio.file.Files.copy(f, to.resolve(f.getFileName()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
