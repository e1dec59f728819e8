/*
 * Runnable that passes the bitmap on through the target's first accessor and, when the bitmap is
 * non-null, also shows it in the image view reached through the second.
 */
package codec.bytes.text;

import android.graphics.Bitmap;

import com.mcto.sspsdk.a.f.g;

public class BitmapDisplayTask implements Runnable {
    public final g target;
    public final Bitmap bitmap;

    public BitmapDisplayTask(g target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        g.LiliiliIiLiLILliIliLILILiIlLLlllilLIii(target).llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII(bitmap);
        // The first call receives the bitmap even when it is null; only the displayed image is
        // guarded.
        if (bitmap != null) {
            g.liIIIiiiiiLIIlIlLiLliIIIlllllilLIIiLilIl(target).setImageBitmap(bitmap);
        }
    }
}
