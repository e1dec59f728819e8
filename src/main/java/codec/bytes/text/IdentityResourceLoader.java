/*
 * A do-nothing ResourceLoader that returns the given resource unchanged and adds nothing to the
 * digest. It keeps no state and never touches T, so get() hands out one shared instance for every
 * type argument.
 */
package codec.bytes.text;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityResourceLoader<T> implements ResourceLoader<T> {
    public static final ResourceLoader<?> adHolder = new IdentityResourceLoader<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityResourceLoader<T> get() {
        return (IdentityResourceLoader<T>) adHolder;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    @NonNull
    public LoadResult<T> decodeScaled(@NonNull Context context, @NonNull LoadResult<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
