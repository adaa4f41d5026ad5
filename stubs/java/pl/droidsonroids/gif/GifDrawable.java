// Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifDrawable (the served .aar needs native
// code that cannot load in the JVM). It shows the GIF's first frame, decoded with BitmapFactory.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Unlike the library's GifDrawable, which plays every frame, this never animates.
 */
public class GifDrawable extends BitmapDrawable {

    /** Reads the file's first frame; IOException when it cannot be read or decoded. */
    public GifDrawable(File file) throws IOException {
        super((Resources) null, decode(file));
    }

    private static Bitmap decode(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
