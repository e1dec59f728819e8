/*
 * Ignores every lifecycle event except ON_DESTROY, and RewardAdManager's activity is the only
 * state it touches.
 */
package com.obvadex.common.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import codec.bytes.text.RewardAdManager

/**
 * 页面销毁时移除监听并释放 Activity 引用
 */
class RewardVideoAdCache2SetLoadingObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Runs before setActivity(null), because after that getActivity() no longer returns
            // the lifecycle this observer is registered on.
            RewardAdManager.getActivity()?.lifecycle?.removeObserver(this)
            RewardAdManager.setActivity(null)
        }
    }
}
