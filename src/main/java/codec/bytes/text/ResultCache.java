/*
 * Keeps a shared, size-bounded cache of compositions keyed by string, where null keys are dropped
 * on put and miss on get.
 */
package codec.bytes.text;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResultCache {

    public static final ResultCache INSTANCE = new ResultCache();

    /**
     * Size counts entries, so a 21st key evicts the least recently used one.
     */
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    @VisibleForTesting
    public ResultCache() {
    }

    public static ResultCache getInstance() {
        return INSTANCE;
    }

    public void put(@Nullable String target, LottieComposition value) {
        // The underlying cache rejects null keys with an exception.
        if (target == null) {
            return;
        }

        cache.put(target, value);
    }

    public @Nullable
    LottieComposition get(@Nullable String target) {
        if (target == null) {
            return null;
        }

        return cache.get(target);
    }
}
