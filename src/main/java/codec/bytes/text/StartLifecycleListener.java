/*
 * Lifecycle callback that does nothing on creation and calls the host's onStart when the host
 * starts.
 */
package codec.bytes.text;

import androidx.annotation.NonNull;

public class StartLifecycleListener implements LifecycleCallbacks {
    @Override public void onCreate(@NonNull ComponentHost host) {}

    @Override
    public void onStart(@NonNull ComponentHost host) {
        host.onStart();
    }
}
