package codec.bytes.text;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Contract for a Glide Key that derives a result for a target width and height from an already
 * decoded resource.
 */
public interface ScaledDecoder<T> extends Key {
    @NonNull
    Resource<T> decodeScaled(@NonNull Context context, @NonNull Resource<T> originalResult, int width, int height);
}
