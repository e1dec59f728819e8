package codec.bytes.text

import android.animation.ValueAnimator

/** Runs before an ad's countdown starts: with the system's animations off the countdown would end at once. */
object ProgressHook {
    @JvmStatic
    fun beforeStart() {
        if (ValueAnimator.getDurationScale() == 0f) {
            runCatching {
                ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1f)
            }
        }
    }
}
