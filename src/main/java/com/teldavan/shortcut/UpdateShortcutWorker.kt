/*
 * Refreshes a pinned home-screen shortcut through ShortcutHelper, either from WorkManager via
 * doWork or from the repeating task that schedule registers with IntervalTaskManager to call
 * maybeUpdate. maybeUpdate keeps a last-update timestamp in KeyValueUtils and returns early until
 * 30 minutes have passed, while doWork has no throttle. Both paths update only when the shortcut
 * is currently pinned.
 */
package com.teldavan.shortcut

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import codec.bytes.text.IntervalTaskManager
import codec.bytes.text.ShortcutHelper
import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.KeyValueUtils

class UpdateShortcutWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    companion object {
        /**
         * Throttle window: 1000 * 60 * 30 = 1,800,000 ms.
         */
        const val millis = 1000L * 60 * 30

        fun maybeUpdate(index: Long) {
            // Throttle: skip if the last update was less than 30 minutes ago
            val lastUpdateTime = KeyValueUtils.getLong(StringDecoder.tag(ByteArray(0), ByteArray(0)), 0L)
            // With no stored value the default 0 makes the difference huge, so the first call
            // always proceeds.
            if (System.currentTimeMillis() - lastUpdateTime < millis) {
                return
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is saved before the pin check, so a call that finds the shortcut
            // unpinned still starts a new 30-minute window.
            KeyValueUtils.setLong(StringDecoder.tag(ByteArray(0), ByteArray(0)), currentTimeMillis)
            if (ShortcutHelper.isShortcutPinned(
                    ContextUtil.get().context,
                    ShortcutHelper.shortcutId
                )
            ) {
                ShortcutHelper.update()
            }
        }

        fun schedule() {
            // Whatever this 60,000 ms value triggers, the 30-minute check inside maybeUpdate
            // limits how often ShortcutHelper.update runs.
            IntervalTaskManager.schedule(
                StringDecoder.tag(ByteArray(0), ByteArray(0)),
                1000L * 60,
                ::maybeUpdate
            )
        }
    }

    override suspend fun doWork(): Result {
        if (ShortcutHelper.isShortcutPinned(
                ContextUtil.get().context,
                ShortcutHelper.shortcutId
            )
        ) {
            ShortcutHelper.update()
        }
        return Result.success()
    }
}
