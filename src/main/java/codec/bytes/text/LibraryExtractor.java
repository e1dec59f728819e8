package codec.bytes.text;

import android.content.Context;

/** Loads a native library by name and tells the callback how it went. */
public class LibraryExtractor {
    public void getListener(Context context, String libName, String version, NativeLibs.LoadCallback listener) {
        try {
            System.loadLibrary(libName);
            if (listener != null) {
                listener.success();
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }
}
