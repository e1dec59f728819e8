/*
 * Adapts URL models to a loader that works on UrlModel. Each request wraps the URL in a new
 * UrlModel and forwards width, height and options unchanged. The nested factory gets that inner
 * loader from the registry when it builds.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * A simple wrapper that wraps raw {@link java.net.URL} models in {@link UrlModel} objects
 * and hands them to another loader.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlModel, InputStream> concreteLoader;

    public UrlLoader(ModelLoader<UrlModel, InputStream> concreteLoader) {
        this.concreteLoader = concreteLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            @NonNull URL model,
            int width,
            int height,
            @NonNull Options options) {
        return concreteLoader.buildLoadData(
                new UrlModel(model),
                width,
                height,
                options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Accepts every URL without inspecting it.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(LoaderRegistry registry) {
            // The inner loader is looked up once per build, so each UrlLoader keeps the loader the
            // registry returned at that time.
            return new UrlLoader(registry.build(UrlModel.class, InputStream.class));
        }
    }
}
