package codec.bytes.text;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture (or a video's frame) from a path into an ImageView. */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String path, ImageView imageView) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
