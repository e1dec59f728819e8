package codec.bytes.text

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/** Spins a loading image. */
class ProgressAnimator private constructor() {

    /** Turns [view] once every [duration] ms, for ever when [repeat]; answers the running animation. */
    fun animateProgress(view: ImageView, duration: Int, repeat: Boolean): Animation {
        val animation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration.toLong()
        animation.interpolator = LinearInterpolator()
        if (repeat) animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
        return animation
    }

    companion object {
        private val instance = ProgressAnimator()

        @JvmStatic
        fun getInstance(): ProgressAnimator = instance
    }
}
