/*
 * Adapts an ObjectFileSaver to the FileDecoder interface by binding a model and options up front.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

import java.io.File;

public class FileLoaderAdapter<DataType> implements FileDecoder {
    public final ObjectFileSaver<DataType> loader;
    public final DataType model;
    public final DataLoadCallback options;

    public FileLoaderAdapter(ObjectFileSaver<DataType> loader, DataType model, DataLoadCallback options) {
        this.loader = loader;
        this.model = model;
        this.options = options;
    }

    @Override
    public boolean loadFromFile(@NonNull File file) {
        // Writes the bound model to the given file and returns the saver's success flag unchanged.
        return loader.saveToFile(model, file, options);
    }
}
