/*
 * On ON_DESTROY, detaches itself from the activity held by RewardAdManager and clears that
 * reference.
 */
package com.obvadex.common.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import codec.bytes.text.RewardAdManager

class RewardVideoAdCache2CacheRewardVideoObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removal uses the stored activity, not source, so it has to happen before
            // setActivity(null) clears it.
            RewardAdManager.getActivity()?.lifecycle?.removeObserver(this)
            RewardAdManager.setActivity(null)
        }
    }
}
