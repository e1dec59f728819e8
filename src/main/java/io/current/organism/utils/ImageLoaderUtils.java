/*
 * Static helpers that route an image source to Glide or Lottie. loadImageOrGifOrJson sends Integer
 * resource ids to Glide and sends URLs ending in the JSON or ZIP suffix constants to
 * LottieAnimationView's URL loader with endless repeat. Everything else goes on to loadImageOrGif,
 * which picks a Glide disk-cache policy by the GIF suffix. The autoLoadImageJson overloads use a
 * remote Lottie URL when one is given and otherwise a Glide load of the local source, reporting
 * either outcome through SimpleImageLoaderListener. Asset loads build the Lottie composition
 * synchronously on the calling thread.
 */
package io.current.organism.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import codec.bytes.text.StringDecoder;

public class ImageLoaderUtils {
    /**
     * These suffix constants are matched with endsWith against the lowercased URL; they are
     * decoded once at class initialisation and shared by every method.
     */
    private static final String TYPE_ENDING_JSON = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String TYPE_ENDING_GIF = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String TYPE_ENDING_ZIP = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * 加载图片、gif或者json动画
     */
    public static void loadImageOrGifOrJson(Context context, LottieAnimationView imageView, Object url) {
        // A null context or a destroyed Activity stops the load here, before Glide.with is
        // reached.
        if (checkActivityIsDestroy(context)) return;
        // An Integer is treated as a resource id and goes straight to Glide; this branch runs
        // before the imageView null check further down.
        if (url instanceof Integer) {
            Glide.with(context)
                    .load(url).into(imageView);
            return;
        }
        String strUrl = url.toString();
        if (TextUtils.isEmpty(strUrl) || imageView == null) {
            return;
        }
        // Lowercasing first makes the suffix match case-insensitive, so an upper-case ending still
        // takes this branch.
        if (strUrl.toLowerCase().endsWith(TYPE_ENDING_JSON)) {
            imageView.setAnimationFromUrl(strUrl);
            // A repeat count of -1 is Lottie's infinite value, so the animation loops until it is
            // stopped.
            imageView.setRepeatCount(-1);
            imageView.playAnimation();
        } else if (strUrl.toLowerCase().endsWith(TYPE_ENDING_ZIP)) {
            imageView.setAnimationFromUrl(strUrl);
            imageView.setRepeatCount(-1);
            imageView.playAnimation();
        } else {
            // Anything without a Lottie suffix falls through to the Glide path, where the GIF
            // check is made.
            loadImageOrGif(context, imageView, strUrl);
        }
    }

    /**
     * 判断activity是否被销毁
     */
    private static boolean checkActivityIsDestroy(Context context) {
        // A null context counts as destroyed, so callers return early instead of passing null to
        // Glide.with.
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed();
        }
        // Non-Activity contexts, such as the application context, are never treated as destroyed.
        return false;
    }

    /**
     * 加载图片或者一次性或者2dgif
     */
    public static void loadImageOrGif(Context context, ImageView imageView, String url) {
        if (checkActivityIsDestroy(context)) return;
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // URLs with the GIF suffix cache only the decoded resource on disk; other URLs use Glide's
        // default strategy.
        if (url.toLowerCase().endsWith(TYPE_ENDING_GIF)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url).into(imageView);
        }
    }

    /**
     * 加载图片或者一次性或者2dgif，出错加载默认图
     */
    public static void loadImageOrGifWithError(Context context, ImageView imageView, String url, int errorDrawable) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(TYPE_ENDING_GIF)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            // Only the non-GIF branch gets the fallback drawable, which is shown both while
            // loading and on failure; a GIF URL gets neither.
            RequestOptions options = new RequestOptions()
                    .placeholder(errorDrawable)
                    .error(errorDrawable);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载json动画
     */
    public static void loadImageJson(LottieAnimationView imageView, String url) {
        // Both listeners are null here, so the full overload registers neither of them.
        loadImageJson(imageView, url, null, null);
    }

    /**
     * 加载json动画
     */
    public static void loadImageJson(LottieAnimationView imageView, String url, LottieOnCompositionLoadedListener compositionLottieListener, LottieListener<Throwable> throwableLottieListener) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // The failure listener is set before setAnimationFromUrl starts the fetch; a null listener
        // is simply not registered.
        if (throwableLottieListener != null) {
            imageView.setFailureListener(throwableLottieListener);
        }
        imageView.setAnimationFromUrl(url);
        if (compositionLottieListener != null) {
            imageView.addLottieOnCompositionLoadedListener(compositionLottieListener);
        }
        imageView.setRepeatCount(-1);
        imageView.playAnimation();
    }

    /**
     * 加载json动画，url为空时加载本地资源
     */
    public static void autoLoadImageJson(LottieAnimationView imageView, String url, String localUrl) {
        autoLoadImageJson(imageView, url, localUrl, null);
    }

    /**
     * 加载json动画，url为空时加载本地资源
     */
    public static void autoLoadImageJson(LottieAnimationView imageView, String url, String localUrl, SimpleImageLoaderListener loadLottieListener) {
        // A non-empty remote URL wins, and localUrl is used only when url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            // Both Lottie callbacks are adapted to the parameterless SimpleImageLoaderListener, so
            // the composition and the throwable are dropped.
            loadImageJson(imageView, url, composition -> {
                if (loadLottieListener != null) {
                    loadLottieListener.success();
                }
            }, (Throwable throwable) -> {
                if (loadLottieListener != null) {
                    loadLottieListener.error();
                }
            });
            return;
        }
        // The local fallback goes through Glide at IMMEDIATE priority, so it shows a drawable
        // rather than a Lottie animation.
        RequestBuilder<Drawable> RequestBuilder = (RequestBuilder<Drawable>) Glide.with(imageView.getContext())
                .load(localUrl)
                .priority(Priority.IMMEDIATE);
        RequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadLottieListener != null) {
                    loadLottieListener.error();
                }
                // Returning false lets Glide continue its normal handling of the failure; the
                // listener only observes it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadLottieListener != null) {
                    loadLottieListener.success();
                }
                // Returning false lets Glide still set the resource on the view itself.
                return false;
            }
        });
        RequestBuilder.into(imageView);
    }

    public static void loadImageDrawableOrJsonFromAsset(Context context, LottieAnimationView imageView, Object url) {
        // This overload always loops the animation.
        loadImageDrawableOrJsonFromAsset(context, imageView, url, true);
    }

    /**
     * Integer作为资源id加载，否则从asset同步加载json动画
     */
    public static void loadImageDrawableOrJsonFromAsset(Context context, LottieAnimationView imageView, Object url, boolean isLoop) {
        // Every exception is caught here and only printed, so callers get no signal that the load
        // failed.
        try {
            if (url instanceof Integer) {
                Glide.with(context)
                        .load(url).into(imageView);
                return;
            }
            String strUrl = url.toString();
            if (TextUtils.isEmpty(strUrl) || imageView == null) {
                return;
            }

            // fromAssetSync reads and parses the asset on the calling thread, blocking it until
            // the parse finishes.
            final LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(context, strUrl);
            // When isLoop is false, the view keeps whatever repeat count it already had.
            if (isLoop) {
                imageView.setRepeatCount(-1);
            }
            imageView.setComposition(result.getValue());
            imageView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This parameterless callback is used by autoLoadImageJson and is fired from either the Lottie
     * listeners or Glide's RequestListener.
     */
    public interface SimpleImageLoaderListener {
        void success();

        void error();
    }

    private static void setAnimationFromZipUrl(final LottieAnimationView imageView, final String zipUrl) {
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(zipUrl);
                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[0], new byte[0]));
                    connection.connect();
                    if (connection.getErrorStream() != null || connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    String contentType = connection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                        final InputStream inputStream = connection.getInputStream();
                        final ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                imageView.setComposition(result);
                                imageView.setRepeatCount(-1);
                                imageView.playAnimation();
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                        imageView.setAnimationFromUrl(zipUrl);
                        imageView.setRepeatCount(-1);
                        imageView.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
