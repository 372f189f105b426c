/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), a GIF renderer whose native decoder
 * can't be loaded under Robolectric, this project's host: only the members this app calls. It shows the GIF's
 * first frame, decoded by the platform, and keeps the playback speed it is given.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    private float speed = 1f;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(res, id);
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
        if (bitmap == null) {
            throw new IOException("not a GIF: resource " + id);
        }
        return bitmap;
    }

    public void setSpeed(float factor) {
        if (factor <= 0f) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        speed = factor;
    }

    public float getSpeed() {
        return speed;
    }
}
