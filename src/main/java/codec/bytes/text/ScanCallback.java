package codec.bytes.text;

import android.graphics.Bitmap;

/**
 * Events of the camera that ScanManager opens and of the frame it copies from the preview.
 */
public interface ScanCallback {

    void onSurfaceAvailable();

    void onCameraOpened();

    void onPhotoCaptured(Bitmap bitmap);

    void onCameraClosed();

    default void onAspectRatioSet() {
    }

    /** The frame copied from the preview is the captured photo. */
    default void onCopySuccess(Bitmap bitmap) {
        onPhotoCaptured(bitmap);
    }

    default void onCopyFailed() {
    }
}
