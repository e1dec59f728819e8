/*
 * Exposes a non-null layout and a switch for nested scrolling.
 */
package codec.bytes.text;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface NestedScrollHost {
    @NonNull
    ViewGroup getLayout();

    NestedScrollHost setEnableNestedScroll(boolean z);
}
