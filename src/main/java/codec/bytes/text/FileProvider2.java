/*
 * Declares a single method that supplies a non-null File.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileProvider2 {
    @NonNull
    File getFile();
}
