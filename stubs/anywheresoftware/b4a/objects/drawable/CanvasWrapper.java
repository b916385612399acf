// Stand-in for the runtime library (anywheresoftware.b4a.objects.drawable), not part of the app: a canvas
// (its field `canvas` is read by reflection) and the bitmap it draws on.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public Canvas canvas;

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
