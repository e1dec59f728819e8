package codec.bytes.text;

import com.bumptech.glide.load.DecodeFormat;

public final class GlideGifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option<Boolean> DISABLE_ANIMATION = Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
