/*
 * Abstract base that requires subclasses to implement load; its listener and container arguments
 * default to null.
 */
package codec.bytes.text

import android.app.Activity
import android.view.ViewGroup
import io.current.organism.listener.SimpleAdListener

abstract class BaseAdManager {
    abstract fun load(
        key: String,
        tag: Activity,
        format: SimpleAdListener? = null,
        par: ViewGroup? = null
    )
}
