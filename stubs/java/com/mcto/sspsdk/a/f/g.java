// Stand-in for the iQIYI SSP SDK: an image load target (its callback and its image view).
package com.mcto.sspsdk.a.f;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class g {
    public interface a {
        void llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII(Bitmap bitmap);
    }

    private final a callback;
    private final ImageView imageView;

    public g(ImageView imageView, a callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    public static a LiliiliIiLiLILliIliLILILiIlLLlllilLIii(g target) {
        return target.callback;
    }

    public static ImageView liIIIiiiiiLIIlIlLiLliIIIlllllilLIIiLilIl(g target) {
        return target.imageView;
    }
}
