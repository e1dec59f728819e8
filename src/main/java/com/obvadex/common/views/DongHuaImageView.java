/*
 * Layout that bobs endlessly: each frame sets its top to the last laid-out top minus a value
 * running 0→30→0, so it rises up to 30 pixels and falls back. The animator starts in the
 * constructor, starts again on attach if not already running, and is cancelled on detach. onLayout
 * records the base top that frames offset from.
 */
package com.obvadex.common.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import codec.bytes.text.StringDecoder;

public class DongHuaImageView extends RelativeLayout {
    public static final String TAG = StringDecoder.tag(new byte[]{}, new byte[]{});
    private ValueAnimator animator;

    public DongHuaImageView(Context context) {
        super(context);
        startShakeAnimation();
    }


    public final void startShakeAnimation() {
        // One rise and one fall per cycle.
        animator = ValueAnimator.ofInt(0, 30, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Offsets from the recorded layout top rather than the current top, so per-frame
                // changes never accumulate.
                setTop(getOriginTop(DongHuaImageView.this) - value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public int adHolder = 3;
            public int tag = 0;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                int index = ++tag % adHolder;
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Duration is random in [2000, 2500) ms, so instances created together get different
        // periods.
        int count = (int) (2000.0 + 500 * Math.random());
        String msg = StringDecoder.tag(new byte[]{}, new byte[]{}) + count;
        animator.setDuration(count);
        animator.start();
    }

    public int originTop;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach makes isStarted false, so a reattached view restarts here; on the
        // first attach the constructor has usually already started it.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // t is the top in parent coordinates and serves as the base for animation offsets.
        originTop = t;
    }

    public static int getOriginTop(DongHuaImageView view) {
        return view.originTop;
    }

}
