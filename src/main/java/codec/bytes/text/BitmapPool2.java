/*
 * Contract for a bitmap pool keyed by width, height and config, where get and removeLast may
 * return null.
 */
package codec.bytes.text;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool2 {
    void put(Bitmap bitmap);

    String createKey(int i, int i2, Bitmap.Config config);

    String describe(Bitmap bitmap);

    @Nullable
    Bitmap get(int i, int i2, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    @Nullable
    Bitmap removeLast();
}
