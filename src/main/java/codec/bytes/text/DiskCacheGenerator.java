/*
 * Searches the disk cache for each pair of cache key and resource class, keyed by a LoadSession,
 * and on the first hit tries that file's model loaders in turn, starting the first whose data
 * class the helper can load. The indices persist across startNext calls, so each call resumes
 * where the last one stopped. Fetch results go to the callback, marked as resource disk cache
 * data.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DiskCacheGenerator implements DataGenerator, FetchCallbackHolder.FetchCallback<Object> {
    public final DataHelper<?> helper;
    public final DataGenerator.tag callback;
    public int sourceKeyIndex;
    /**
     * Starts at -1 so the first increment in startNext selects resource class 0.
     */
    public int pathIndex = -1;

    public Key sourceKey;
    public List<ModelLoader<File, ?>> loaders;
    public int loaderIndex;
    public File cacheFile;
    public volatile ModelLoader.LoadData<?> currentLoader;
    public LoadSession loadData;

    public DiskCacheGenerator(DataHelper<?> helper, DataGenerator.tag callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Reads the volatile field once, so the null check and the cancel call see the same
        // loader.
        ModelLoader.LoadData<?> local = currentLoader;
        if (local != null) {
            local.getTimer.cancel();
        }
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File target is not an error; the method just reports
            // that nothing started.
            if (File.class.equals(helper.getResourceClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from "
                    + helper.getModelClass()
                    + " to "
                    + helper.getResourceClass());
        }
        // Advances pathIndex first and sourceKeyIndex when it wraps: with 2 keys and 3 classes the
        // order is (0,0), (0,1), (0,2), (1,0), and so on, until a cached file yields loaders.
        while (loaders == null || !hasNextLoader()) {
            pathIndex++;
            if (pathIndex >= resourceClasses.size()) {
                sourceKeyIndex++;
                if (sourceKeyIndex >= sourceIds.size()) {
                    return false;
                }
                pathIndex = 0;
            }

            Key sourceId = sourceIds.get(sourceKeyIndex);
            Class<?> resourceClass = resourceClasses.get(pathIndex);
            ResourceLoader transformation = helper.getResourceLoader(resourceClass);
            loadData = new LoadSession(helper.adHolder(), sourceId, helper.getRegistry(), helper.getWidth(), helper.getHeight(), transformation, resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().adHolder(loadData);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                loaders = helper.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        boolean started = false;
        currentLoader = null;
        // Skipped loaders still advance loaderIndex, so a later call resumes after them; returns
        // false once this file's loaders run out.
        while (!started && hasNextLoader()) {
            currentLoader = loaders.get(loaderIndex++).buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (currentLoader != null && helper.isLoadable(currentLoader.getTimer.getDataClass())) {
                started = true;
                currentLoader.getTimer.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    public final boolean hasNextLoader() {
        return loaderIndex < loaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, currentLoader.getTimer, DataSource.RESOURCE_DISK_CACHE, loadData);
    }

    @Override
    public void onFetchFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(loadData, e, currentLoader.getTimer, DataSource.RESOURCE_DISK_CACHE);
    }
}
