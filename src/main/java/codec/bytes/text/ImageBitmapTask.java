/*
 * Runnable that captures an image view and a bitmap at construction and sets the bitmap on the
 * view only when run is called.
 */
package codec.bytes.text;

import android.graphics.Bitmap;

import com.mcto.sspsdk.component.imageview.QYNiceImageView;

public class ImageBitmapTask implements Runnable {
    public final QYNiceImageView imageView;
    public final Bitmap bitmap;

    public ImageBitmapTask(QYNiceImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
