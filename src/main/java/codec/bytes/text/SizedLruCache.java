/*
 * Size-bounded cache of LoadResult entries keyed by BaseLoader; its capacity goes to BaseCache and
 * each entry is weighed by getSize. It reports removals to an optional listener and shrinks itself
 * on memory-trim signals.
 */
package codec.bytes.text;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedLruCache extends BaseCache<BaseLoader, LoadResult<?>> implements CacheListener {

    /**
     * Notified when an entry is removed from the cache.
     */
    public CacheListener.ResourceRemovedListener listener;

    public SizedLruCache(final long maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    public void entryRemoved(@NonNull BaseLoader key, @Nullable LoadResult<?> value) {
        // Removals with a null value are skipped, and nothing is reported until setListener has
        // been called.
        if (listener != null && value != null) {
            listener.onEntryRemoved(value);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onTrimMemory(int level) {
        // The background check must come first so that higher levels clear everything; UI_HIDDEN
        // and RUNNING_CRITICAL halve the limit (e.g. 1000 trims to 500), and lower running levels
        // change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(maxSize() / 2L);
        }
    }

    @Override
    public int sizeOf(@Nullable LoadResult<?> value) {
        // A null value falls back to the base class's weight instead of calling getSize.
        return value == null ? super.sizeOf(null) : value.getSize();
    }

    @Override
    public void setListener(@NonNull CacheListener.ResourceRemovedListener listener) {
        this.listener = listener;
    }
}
