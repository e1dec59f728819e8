package codec.bytes.text;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface FrameDecoder {

	int getWidth();

	int getHeight();

	void advance();

	int getFrameCount();

	void clear();

	@NonNull ByteBuffer getData();

	void setConfig(@NonNull Bitmap.Config format);

	int getLoopCount();

	@Nullable Bitmap getNextFrame();

	int getFrameIndex();

	void recycle();

	interface FramePixels {
		void setPixels(@NonNull int[] pixels);

		void copyFrom(@NonNull Bitmap bitmap);

		@NonNull byte[] getBytes(int size);

		void setBytes(@NonNull byte[] bytes);

		@NonNull int[] getPixels(int pixelCount);

		@NonNull Bitmap createBitmap(int width, int height, @NonNull Bitmap.Config format);
	}
}
