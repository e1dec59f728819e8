package codec.bytes.text;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ScaledDecoder<T> extends BaseLoader {
    @NonNull
    LoadResult<T> decodeScaled(@NonNull Context context, @NonNull LoadResult<T> originalResult, int width, int height);
}
