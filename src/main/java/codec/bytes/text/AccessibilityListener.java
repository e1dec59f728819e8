/*
 * Callback interface that receives each Android accessibility event passed to it.
 */
package codec.bytes.text;

import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityListener {

    void onEvent(AccessibilityEvent event);
}
