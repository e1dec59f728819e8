/*
 * Detaches an InsertAdManager from its activity when a lifecycle reports destruction, so the
 * manager stops referencing the destroyed activity.
 */
package com.obvadex.common.ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import codec.bytes.text.InsertAdManager

// Releases the manager's activity once that activity is destroyed.
class SetLoadingObserver(
    private val manager: InsertAdManager
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY){
            val activity: ComponentActivity? = manager.activity
            // Unregisters from the manager's held activity rather than from the source, and does
            // nothing when no activity is held.
            activity?.lifecycle?.removeObserver(this)
            manager.activity = null
        }
    }
}
