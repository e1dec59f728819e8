/*
 * Two named Glide options for GIF decoding: the decode format, defaulting to DecodeFormat.DEFAULT,
 * and an animation switch defaulting to false.
 */
package codec.bytes.text;

import com.bumptech.glide.load.DecodeFormat;

public final class GlideGifOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option<Boolean> DISABLE_ANIMATION = Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
