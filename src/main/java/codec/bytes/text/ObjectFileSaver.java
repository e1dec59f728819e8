package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.File;

public interface ObjectFileSaver<T> {
    /**
     * All three arguments must be non-null.
     */
    boolean saveToFile(@NonNull T t, @NonNull File file, @NonNull SaveCallback saveCallback);
}
