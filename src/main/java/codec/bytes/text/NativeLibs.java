/*
 * Starts native-library loading by handing the work to a new LibraryExtractor. It also declares
 * the interfaces that the loading involves: a loader, a completion callback, an installer and a
 * log sink.
 */
package codec.bytes.text;

import android.content.Context;

import java.io.File;

public class NativeLibs {
    public NativeLibs() {
    }

    public static void loadLibrary2(Context context, String libName) {
        // The shorthand form passes null for both version and callback.
        loadLibraryWithCallback(context, libName, null, null);
    }

    public static void loadLibraryWithCallback(Context context, String libName, String version, LoadCallback listener) {
        // Each call creates its own LibraryExtractor, so no extractor state is shared between
        // loads.
        new LibraryExtractor().getListener(context, libName, version, listener);
    }

    public interface NativeLibraryLoader {
        void loadLibrary(String libraryName);

        void markLoaded(String libraryName);

        String mapLibraryName(String libraryName);

        String getLibraryPath(String libraryName);

        String[] getSupportedAbis();
    }

    public interface LoadCallback {
        void success();

        /**
         * Receives the Throwable that stopped the load, instead of success() being called.
         */
        void onFailure(Throwable error);
    }

    public interface LibraryInstaller {
        void install(Context context, String[] abis, String libraryName, File destination, LibraryExtractor extractor);
    }

    public interface LogWriter {
        void log(String message);
    }
}
