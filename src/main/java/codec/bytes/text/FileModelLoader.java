/*
 * Model loader that accepts every File model and passes it unchanged to a FileFetcher, ignoring
 * width, height and options.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.File;

public class FileModelLoader implements ModelLoader<File, File> {

    @Override
    public LoadData<File> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        return true;
    }
}
