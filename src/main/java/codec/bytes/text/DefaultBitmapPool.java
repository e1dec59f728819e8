/*
 * A BitmapPool that keeps no bitmaps. get always allocates a fresh bitmap through
 * Bitmap.createBitmap, and recycle frees the bitmap at once. trimMemory and clearMemory have
 * nothing to release.
 */
package codec.bytes.text;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class DefaultBitmapPool implements BitmapPool {

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return createBitmap(width,height,config);
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }

    @NonNull
    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width,height,config);
    }
}
