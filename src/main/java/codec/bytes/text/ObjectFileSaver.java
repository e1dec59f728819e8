/*
 * Saves a non-null object to a non-null file with Glide Options and returns a boolean.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.File;
import com.bumptech.glide.load.Options;

public interface ObjectFileSaver<T> {
    boolean saveToFile(@NonNull T t, @NonNull File file, @NonNull Options saveCallback);
}
