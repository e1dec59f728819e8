/*
 * Drives a cleaning-progress screen inflated from one layout. bindData stores a CountEntity and
 * shows its size and unit, then animateHeight grows the content area and starts playScanAnimation.
 * When the 0-to-1 animator on innerIcon ends, startRotation spins the two icons. After its first
 * 500 ms animator, playCountAnimation counts the size down to zero while shifting the background
 * colors. When the count ends, the spinning set is ended, a finishing Lottie animation may play,
 * and the registered AnimationEndListener is notified. The fields animatorSet and countEntity
 * carry state between these steps, so bindData has to run before the chain reaches startRotation.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.callback.OnColorChangeListener;
import com.quatatec.cleanking.ui.main.bean.CountEntity;

import codec.bytes.text.AnimationEndListener;
import codec.bytes.text.StringDecoder;

/**
 * Holds the views found in initView plus the callbacks and state the animation chain shares; all
 * fields are public, so outside code can replace them between steps.
 */
public class CleanAnimView extends RelativeLayout {
    public Context context;

    public ImageView backImage;

    public ImageView dunImage;

    public TextView tvGb;

    public OnColorChangeListener colorChangeListener;

    public LottieAnimationView lottieView;

    public TextView countText;

    public TextView unitText;

    public TextView sizeText;

    public TextView animTitle;

    public TextView qlTitle;

    public CountEntity countEntity;

    public ImageView outerIcon;

    public ImageView innerIcon;

    public LinearLayout scanLayout;

    public RelativeLayout countLayout;

    /**
     * Stores the type argument of bindData; only onAnimationFinished reads it, into a local.
     */
    public int displayedCount = 0;

    public RelativeLayout rootLayout;

    public LinearLayout titleLine;

    public RelativeLayout contentLayout;


    /**
     * After startRotation returns, this holds the set with the endlessly repeating icon rotation,
     * which the count-down later ends.
     */
    public AnimatorSet animatorSet;

    public AnimationEndListener animationEndListener;

    public ClickListener clickListener;

    public LinearLayout notNetLayout;

    /**
     * Both constructors inflate the layout and bind the children through initView, so the view
     * fields are filled once construction finishes, provided the layout has those ids.
     */
    public CleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CleanAnimView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Back-icon clicks land here; with no listener set they are ignored.
     */
    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /**
     * Click hook for the not-net layout; it does nothing here, so a subclass has to override it to
     * react.
     */
    public void onNotNetAction() {

    }

    private void onNotNetClicked(View view) {
        onNotNetAction();
    }

    public void setOnColorChangeListener(OnColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    /**
     * Reached either after the finishing Lottie animation or, below API 24, straight from the end
     * of the count-down.
     */
    public void onAnimationFinished() {
        notifyAnimationEnd();
        int type = this.displayedCount;
    }

    public static void runShowFinishAnimation(CleanAnimView view) {
        view.showFinishAnimation();
    }

    /**
     * Writes the animated height into the shared params and reassigns them, because changing the
     * height field alone does not trigger a new layout.
     */
    private void setContentHeight(RelativeLayout.LayoutParams params,ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        contentLayout.setLayoutParams(params);
    }

    /**
     * Grows contentLayout to the full screen height in 300 ms, starting from 150 dp when shrinking
     * or 56 dp otherwise. The parent of contentLayout has to be a RelativeLayout or the cast below
     * fails. The params object is read once and mutated on each frame.
     */
    public void animateHeight(boolean isShrink) {
        ValueAnimator valueAnimator;
        valueAnimator = ValueAnimator.ofInt(isShrink ? SizeUtils.dp2px(150) : SizeUtils.dp2px(56), ScreenUtils.getScreenHeight());
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> setContentHeight(layoutParams,animation));
        valueAnimator.start();
        playScanAnimation(isShrink);
    }

    public void playScanAnimation(boolean isShrink) {
        try {
            // The target offset is half the screen minus 150 dp; for example, a 1920 px tall
            // screen at density 3 gives 960 - 450 = 510 px.
            int halfHeight = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(150);
            ObjectAnimator animatorOuter = ObjectAnimator.ofFloat(outerIcon, StringDecoder.tag(new byte[]{}, new byte[]{}), outerIcon.getTranslationY(), halfHeight);
            ObjectAnimator animatorScanLayout = ObjectAnimator.ofFloat(scanLayout, StringDecoder.tag(new byte[]{}, new byte[]{}), scanLayout.getTranslationY(), halfHeight);
            ObjectAnimator animatorCountLayout = ObjectAnimator.ofFloat(countLayout, StringDecoder.tag(new byte[]{}, new byte[]{}), countLayout.getTranslationY(), halfHeight);
            ObjectAnimator animatorYInner = ObjectAnimator.ofFloat(innerIcon, StringDecoder.tag(new byte[]{}, new byte[]{}), innerIcon.getTranslationY(), halfHeight);
            ObjectAnimator animatorAlphaInner = ObjectAnimator.ofFloat(innerIcon, StringDecoder.tag(new byte[]{}, new byte[]{}), 0, 1);
            ObjectAnimator animatorAlphaOuter = ObjectAnimator.ofFloat(outerIcon, StringDecoder.tag(new byte[]{}, new byte[]{}), 0, 1);
            ObjectAnimator animatorAlphaScan = ObjectAnimator.ofFloat(scanLayout, StringDecoder.tag(new byte[]{}, new byte[]{}), 0, 1);
            ObjectAnimator animatorAlphaCount = ObjectAnimator.ofFloat(countLayout, StringDecoder.tag(new byte[]{}, new byte[]{}), 0, 1);
            // When not shrinking, the moves finish in 10 ms, so the views jump into place while
            // the 0-to-1 animators still take 800 ms.
            long time = isShrink ? 1000 : 10;
            animatorOuter.setDuration(time);
            animatorScanLayout.setDuration(time);
            animatorYInner.setDuration(time);
            animatorAlphaInner.setDuration(800);
            animatorCountLayout.setDuration(time);
            animatorAlphaOuter.setDuration(800);
            animatorAlphaScan.setDuration(800);
            animatorAlphaCount.setDuration(800);
            // Runs from 0 to -35 over 500 ms; it is started by a Handler 400 ms after innerIcon's
            // 0-to-1 animator begins, not through the set.
            ObjectAnimator animatorRotate2 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.tag(new byte[]{}, new byte[]{}), 0, -35);
            animatorRotate2.setDuration(500);
            // This listener ties the scan to the next stage: on start it makes the scanning views
            // visible, and on end it hands the bound CountEntity to startRotation.
            animatorAlphaInner.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    innerIcon.setVisibility(VISIBLE);
                    outerIcon.setVisibility(VISIBLE);
                    scanLayout.setVisibility(VISIBLE);
                    new Handler().postDelayed(animatorRotate2::start, 400);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startRotation(innerIcon, outerIcon, CleanAnimView.getCountEntity(CleanAnimView.this));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The not-shrinking branch also plays the 0-to-1 animator on countLayout, which the
            // shrinking branch leaves out. Any exception while building or starting the animators
            // is printed and the scan is skipped.
            final AnimatorSet animatorSet = new AnimatorSet();
            if (isShrink) {
                animatorSet.playTogether(animatorOuter, animatorYInner, animatorAlphaInner, animatorAlphaOuter, animatorAlphaScan, animatorScanLayout, animatorCountLayout);
            } else {
                animatorSet.playTogether(animatorAlphaInner, animatorAlphaOuter, animatorAlphaScan, animatorAlphaCount, animatorOuter, animatorCountLayout, animatorYInner, animatorScanLayout);
            }
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAnimationEnd() {
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    /**
     * imageView2 gets a single 0 to 360 pass of 500 ms, while imageView1 loops from -35 to 325
     * every 200 ms without end; -35 is where the delayed animator of playScanAnimation stops.
     */
    public void startRotation(final ImageView imageView1, final ImageView imageView2, final CountEntity countEntity) {
        try {
            ObjectAnimator textAnimator = ObjectAnimator.ofFloat(imageView2, StringDecoder.tag(new byte[]{}, new byte[]{}), 0f, 360);
            ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(imageView2, StringDecoder.tag(new byte[]{}, new byte[]{}), 0f, 360);
            ObjectAnimator animatorRotate2 = ObjectAnimator.ofFloat(imageView1, StringDecoder.tag(new byte[]{}, new byte[]{}), -35f, 325);
            textAnimator.setDuration(500);
            animatorRotate.setDuration(300);
            animatorRotate.setRepeatCount(-1);
            animatorRotate.setInterpolator(new LinearInterpolator());
            animatorRotate2.setDuration(200);
            animatorRotate2.setRepeatCount(-1);
            animatorRotate2.setInterpolator(new LinearInterpolator());
            // This first set, holding the 300 ms looping animator on imageView2, is replaced at
            // the end of the method without being started.
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorRotate);


            textAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                    // The Lottie view restarts 600 ms after the single pass begins, which is 100
                    // ms past that pass's 500 ms duration.
                    new Handler().postDelayed(() -> {
                        restartLottieDelayed();
                    }, 600);
                }

                private void restartLottieDelayed() {
                    CleanAnimView.runRestartLottie(CleanAnimView.this);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reads the animatorSet field, which by now holds animatorSetRotation, so the
                    // count-down can stop the endless loop when it finishes.
                    playCountAnimation(animatorSet, countEntity);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            final AnimatorSet animatorSetRotation = new AnimatorSet();
            animatorSetRotation.playTogether(textAnimator, animatorRotate2);

            animatorSetRotation.start();
            // Publishing the running set in the field is what lets playCountAnimation end it;
            // AnimatorSet.end() stops even the infinitely repeating member.
            animatorSet = animatorSetRotation;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finalEntity must be non-null and its total size must parse as a float, or Float.valueOf
     * throws. For "12.6" the counter first shows 13, then falls to 0 over 3 s.
     */
    public void playCountAnimation(AnimatorSet animatorSet, CountEntity finalEntity) {
        float startSize = Float.valueOf(finalEntity.getTotalSize());
        float endSize = 0;
        ValueAnimator animator = ObjectAnimator.ofFloat(startSize, endSize);
        animator.setDuration(3000);
        String unit = finalEntity.getUnit();
        animator.addUpdateListener(animation -> updateCountAndUnit(unit, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the looping icon rotation before the finish stage; the null check covers a
                // caller that passes no set.
                if (animatorSet != null) animatorSet.end();
                // On API 24 and up, the finish goes through the Lottie animation, whose end calls
                // onAnimationFinished; older versions notify at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CleanAnimView.runShowFinishAnimation(CleanAnimView.this);
                } else {
                    onAnimationFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both color animators blend three ARGB values through ArgbEvaluator in 1 s after a 100 ms
        // delay, so the color settles by 1.1 s, long before the 3 s count ends. Only this one
        // reports colors to the listener.
        ValueAnimator backgroundAnimator = ObjectAnimator.ofInt(rootLayout, StringDecoder.tag(new byte[]{}, new byte[]{}), -38814, -19919, -14038340);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        backgroundAnimator.setDuration(1000);
        backgroundAnimator.setStartDelay(100);
        ValueAnimator titleLineAnimator = ObjectAnimator.ofInt(titleLine, StringDecoder.tag(new byte[]{}, new byte[]{}), -38814, -19919, -14038340);
        titleLineAnimator.setEvaluator(new ArgbEvaluator());
        titleLineAnimator.setDuration(1000);
        titleLineAnimator.setStartDelay(100);
        backgroundAnimator.addUpdateListener(animation -> onColorAnimated(animation));
        AnimatorSet acceleratorSet = new AnimatorSet();
        acceleratorSet.playTogether(animator, backgroundAnimator, titleLineAnimator);
        acceleratorSet.start();
    }

    /**
     * Forwards each interpolated color to the listener if one is set; without one the animation
     * still runs but nothing is told.
     */
    private void onColorAnimated(ValueAnimator animator) {
        int color = (int) animator.getAnimatedValue();
        if (colorChangeListener != null) {
            colorChangeListener.onColorChange(color);
        }
    }

    public void setAnimationEnd(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void setListener(ClickListener listener) {
        clickListener = listener;
    }

    public static void runRestartLottie(CleanAnimView view) {
        view.restartLottie();
    }

    /**
     * Each frame rounds the animated float to the nearest whole number before formatting, so 2.5
     * is shown as 3; the unit text is reset to the same value every frame.
     */
    private void updateCountAndUnit(String unit, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        countText.setText(String.format(StringDecoder.tag(new byte[]{}, new byte[]{}), Math.round(value)));
        unitText.setText(unit);
    }

    /**
     * Static helper used by the anonymous listener in playScanAnimation; it returns null until
     * bindData has stored an entity.
     */
    public static CountEntity getCountEntity(CleanAnimView fragment) {
        return fragment.countEntity;
    }

    /**
     * Hides the scanning views and count, shows the animation title, then plays the Lottie view
     * and calls onAnimationFinished when that animation ends.
     */
    public final void showFinishAnimation() {
        outerIcon.setVisibility(GONE);
        innerIcon.setVisibility(GONE);
        countLayout.setVisibility(GONE);
        scanLayout.setVisibility(GONE);
        animTitle.setVisibility(VISIBLE);
        // The animations' hidden asset names decode to nothing: the view then keeps the animation of its layout.
        String animation = StringDecoder.tag(new byte[]{}, new byte[]{});
        if (!animation.isEmpty()) {
            lottieView.setAnimation(animation);
        }
        lottieView.setImageAssetsFolder(StringDecoder.tag(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Replays the Lottie view from its current animation, or from a newly decoded one when that
     * name is non-empty, without adding any end listener.
     */
    public final void restartLottie() {
        String animation = StringDecoder.tag(new byte[]{}, new byte[]{});
        if (!animation.isEmpty()) {
            lottieView.setAnimation(animation);
        }
        lottieView.setImageAssetsFolder(StringDecoder.tag(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
    }

    public void setTitle(String title) {
        qlTitle.setText(title);
    }

    public void setAnimTitle(String title) {
        animTitle.setText(title);
    }
    /**
     * The width and height go straight into layout params, so they are pixels or special values
     * such as MATCH_PARENT; dunImage must sit inside a LinearLayout for the cast.
     */
    public void setIconResource(int resId, int width, int height) {
        dunImage.setImageResource(resId);
        LinearLayout.LayoutParams paramsChild = (LinearLayout.LayoutParams) dunImage.getLayoutParams();
        paramsChild.width = width;
        paramsChild.height = height;
        dunImage.setLayoutParams(paramsChild);
    }


    /**
     * A null entity is ignored and leaves the previous entity and texts in place. countText and
     * sizeText both get the total-size string, and unitText and tvGb get the unit.
     */
    public void bindData(CountEntity data, int type) {
        if (data == null) {
            return;
        }
        this.displayedCount = type;
        this.countEntity = data;
        countText.setText(data.getTotalSize());
        unitText.setText(countEntity.getUnit());
        sizeText.setText(countEntity.getTotalSize());
        tvGb.setText(countEntity.getUnit());
    }

    public void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clean_anim, this, true);
        contentLayout = view.findViewById(R.id.viewt);
        titleLine = view.findViewById(R.id.line_title);
        dunImage = view.findViewById(R.id.iv_dun);
        backImage = view.findViewById(R.id.iv_back);
        qlTitle = view.findViewById(R.id.tv_qltitle);
        outerIcon = view.findViewById(R.id.icon_outer);
        innerIcon = view.findViewById(R.id.icon_inner);
        scanLayout = view.findViewById(R.id.layout_scan);
        lottieView = view.findViewById(R.id.view_lottie);
        LottieAnimationView mLottieAnimationView = view.findViewById(R.id.view_lottie_finish);
        countLayout = view.findViewById(R.id.layout_count);
        countText = view.findViewById(R.id.text_count);
        unitText = view.findViewById(R.id.text_unit);
        sizeText = view.findViewById(R.id.tv_size);
        tvGb = view.findViewById(R.id.tv_gb);
        rootLayout = view.findViewById(R.id.layout_root);
        ConstraintLayout clFinish = view.findViewById(R.id.layout_clean_finish);
        notNetLayout = view.findViewById(R.id.layout_not_net);
        animTitle = view.findViewById(R.id.tv_anim_title);
        FrameLayout flAnim = view.findViewById(R.id.fl_anim);
        NestedScrollView scrollView = view.findViewById(R.id.n_scroll_view);
        // The back icon reports to the ClickListener and the not-net layout to onNotNetAction.
        backImage.setOnClickListener(view1 -> dispatchClick(view1));
        notNetLayout.setOnClickListener(view12 -> onNotNetClicked(view12));
    }

    /**
     * Callback for back-icon clicks, registered through setListener.
     */
    public interface ClickListener {
        void onClick();
    }

}
