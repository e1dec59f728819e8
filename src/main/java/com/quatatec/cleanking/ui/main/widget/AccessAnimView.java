/*
 * Drives a full-screen cleanup animation in stages, where each stage is started from the end
 * listener of the stage before it. startSpeedUpAnimation slides hjLine in and plays the speed-up
 * Lottie. When the slide ends, it starts eight looping falling images and a frame animation under
 * the line, then either reports the end through endListener or shows allNumLine. A later
 * expandBackground call grows the background and margin, waits 400 ms, and counts sizeText down
 * from dataCount to zero while titleLine passes through three colors. After the colors finish,
 * collapseBackground slides hjLine out and plays a frame animation and the clean Lottie; when the
 * Lottie ends, the background shrinks and the whole view is hidden, with progress reported through
 * AnimationCallback.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.utils.LogUtils;
import com.quatatec.cleanking.utils.NumberUtils;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.AnimationEndListener;

public class AccessAnimView extends RelativeLayout {

    public Context context;
    public LinearLayout hjLine;
    public TextView sizeText, gbText;
    public LinearLayout sizeLine, allNumLine;
    /**
     * Built by collapseBackground but only started when the clean Lottie ends in playCleanEffect,
     * so collapseBackground must have run before that listener fires.
     */
    public ValueAnimator collapseAnimator; // 缩小动画
    // 动画状态标志
    public boolean isCounting = true; // 是否正在计数
    /**
     * Start value of the countdown, set by setData and read by waitThenCount when its delay ends.
     */
    public int dataCount;
    /**
     * Compared with a decoded string in waitThenCount: a match makes the count use per 2, which
     * divides the final value by 1024; anything else, null included, gives per 1.
     */
    public String type;
    public LinearLayout titleLine;

    /**
     * Eight images that fall repeatedly once createPlantAnimators runs; cancelAnimators hides them
     * again.
     */
    public ImageView yuImage1;
    public ImageView yuImage2;
    public ImageView yuImage3;
    public ImageView yuImage4;
    public ImageView yuImage5;
    public ImageView yuImage6;
    public ImageView yuImage7;
    public ImageView yuImage8;

    /**
     * These stay null until the slide-up ends, which is why cancelAnimators checks each one.
     */
    public ObjectAnimator yuAnimator1;
    public ObjectAnimator yuAnimator2;
    public ObjectAnimator yuAnimator3;
    public ObjectAnimator yuAnimator4;
    public ObjectAnimator yuAnimator5;
    public ObjectAnimator yuAnimator6;
    public ObjectAnimator yuAnimator7;
    public ObjectAnimator yuAnimator8;

    /**
     * May stay null; every use checks it first.
     */
    public AnimationCallback callback;
    public TextView titleText;
    public LottieAnimationView lottieView;
    public LottieAnimationView speedUpLottie;
    public FrameLayout animContainer;
    public RelativeLayout animBgLayout; // 动画背景布局

    public ImageView bottomImage;
    /**
     * Called only on the early exit of the slide-up stage, when there is no data or
     * PreferenceUtil.getCleanTime is false.
     */
    public AnimationEndListener endListener;
    public ImageView plantFlyOutImage; // 植物飞出
    /**
     * -1 means unset and behaves like any non-zero size: the slide-up end still shows allNumLine,
     * and only exactly 0 ends the sequence early.
     */
    public int listInfoSize = -1; // 动画需要的数据数量


    /**
     * Used by the anonymous listener in createSlideUpAnimator; the returned listener may be null.
     */
    public static AnimationEndListener getAnimEndListener(AccessAnimView animView) {
        return animView.endListener;
    }

    public static int getListInfoSize(AccessAnimView animView) {
        return animView.listInfoSize;
    }

    public static void initPlantAnimators(AccessAnimView animView) {
        animView.createPlantAnimators();
    }

    public void setAnimationEnd(AnimationEndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Both constructors inflate the layout at once, so every view field is set before any other
     * method can run.
     */
    public AccessAnimView(Context context) {
        super(context);
        initView(context);
    }

    public void setListInfoSize(int listInfoSize) {
        this.listInfoSize = listInfoSize;
    }

    public View getLineTitle() {
        return titleLine;
    }

    public TextView getTv_gb() {
        return gbText;
    }

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setListener(AnimationCallback callback) {
        this.callback = callback;
    }

    public void setTitleName(String title) {
        titleText.setText(title);
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself and every lookup
     * below searches its children.
     */
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_access_anim, this, true);
        animBgLayout = view.findViewById(R.id.rl_anim_bg);
        hjLine = view.findViewById(R.id.line_hj);
        bottomImage = view.findViewById(R.id.iv_bot);
        sizeText = view.findViewById(R.id.tv_size_show);
        // The size digits use a typeface loaded from an asset whose name is decoded at run time.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sizeText.setTypeface(typeface);
        gbText = view.findViewById(R.id.tv_gb);
        sizeLine = view.findViewById(R.id.line_size);
        allNumLine = view.findViewById(R.id.line_allnum);

        titleLine = view.findViewById(R.id.line_title);

        yuImage1 = view.findViewById(R.id.iv_yu1);
        yuImage2 = view.findViewById(R.id.iv_yu2);
        yuImage3 = view.findViewById(R.id.iv_yu3);
        yuImage4 = view.findViewById(R.id.iv_yu4);
        yuImage5 = view.findViewById(R.id.iv_yu5);
        yuImage6 = view.findViewById(R.id.iv_yu6);
        yuImage7 = view.findViewById(R.id.iv_yu7);
        yuImage8 = view.findViewById(R.id.iv_yu8);

        titleText = view.findViewById(R.id.tv_title_name);
        lottieView = view.findViewById(R.id.view_lottie);

        // 初始化动画容器
        animContainer = view.findViewById(R.id.fl_anim);
        plantFlyOutImage = view.findViewById(R.id.iv_plant_fly_out);

        speedUpLottie = view.findViewById(R.id.view_lottie_speed_up);
        speedUpLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Lottie reports a cancel as an end as well: only a running animation is cancelled, or the two
                // would call each other without end.
                if (speedUpLottie.isAnimating()) {
                    speedUpLottie.cancelAnimation();
                }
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
     * Animates two properties of hjLine named by decoded strings over 700 ms. The first runs from
     * the current translationY plus 990 dp back to the current translationY, so at density 3 from
     * an untranslated line that is 2970 px to 0; the second runs from 0.5 to 1. start is called
     * before addListener, and the end callback still arrives because the run ends later.
     */
    public ObjectAnimator createSlideUpAnimator() {
        PropertyValuesHolder transLineY = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                hjLine.getTranslationY() + SizeUtils.dp2px(990) * 1, hjLine.getTranslationY());
        PropertyValuesHolder alphaAnim = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(hjLine, transLineY, alphaAnim);
        animator.setDuration(700);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The falling images start only once hjLine is in place, and each waits its own
                // delay.
                initPlantAnimators(AccessAnimView.this);
                animation.cancel();
                bottomImage.setVisibility(VISIBLE);
                // Swaps in the anim_hj drawable, which the cast below requires to be an
                // AnimationDrawable; isRunning guards against a second start.
                bottomImage.setImageResource(R.drawable.anim_hj);
                AnimationDrawable animationDrawable = (AnimationDrawable) bottomImage.getDrawable();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }

                // Early exit: no data, or PreferenceUtil.getCleanTime false, hands control to
                // endListener and leaves allNumLine hidden.
                if (getListInfoSize(AccessAnimView.this) == 0 || !PreferenceUtil.getCleanTime()) {
                    if (getAnimEndListener(AccessAnimView.this) != null) {
                        getAnimEndListener(AccessAnimView.this).onAnimationEnd();
                    }
                    return;
                }
                allNumLine.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animator;
    }


    /**
     * The slide-up and the speed-up Lottie start together; the Lottie's listener from initView
     * stops it when it ends.
     */
    public void startSpeedUpAnimation() {
        hjLine.setVisibility(VISIBLE);
        createSlideUpAnimator();
        speedUpLottie.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The animations' hidden asset names decode to nothing: the view then keeps the animation of its layout.
        String animation = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!animation.isEmpty()) {
            speedUpLottie.setAnimation(animation);
        }
        speedUpLottie.playAnimation();
    }

    /**
     * Final visible stage, reached from the end of the slide-out in playFrameAnimation.
     */
    public void playCleanEffect() {
        // 显示清理动画
        animContainer.setVisibility(VISIBLE);
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String animation = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!animation.isEmpty()) {
            lottieView.setAnimation(animation);
        }
        lottieView.playAnimation();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the Lottie's end, the clean count is saved, the collapse starts and then the
                // callback is told, so onAnimationFinished fires while the 500 ms collapse is
                // still running.
                PreferenceUtil.saveCleanNum();

                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
                animContainer.setVisibility(GONE);
                // collapseAnimator is non-null here because collapseBackground built it before
                // calling playFrameAnimation, which led to this stage.
                collapseAnimator.start();
                if (callback != null) {
                    callback.onAnimationFinished();
                }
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
     * Builds an endless 600 ms accelerating fall for one image. The decoded property runs from
     * minus 112 dp to the screen height plus 112 dp, for example from -336 to 2736 px at density 3
     * on a 2400 px screen. The image becomes visible only when the delayed start actually happens.
     */
    public ObjectAnimator createPlantFlyAnimator(View plantView, long delay) {


        // 创建从上方屏幕外飞入的动画
        PropertyValuesHolder positionAnim = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                -1 * SizeUtils.dp2px(112), ScreenUtils.getScreenHeight() + SizeUtils.dp2px(112));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(plantView, positionAnim);

        animator.setDuration(600);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);


        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                plantView.setVisibility(VISIBLE);
            }
        });
        // new Handler() binds to the calling thread's Looper, which must exist; here that is the
        // thread running the slide-up's end callback.
        new Handler().postDelayed(animator::start, delay);
        return animator;
    }

    /**
     * Reverse of the slide-up over 700 ms: the first property goes from hjLine's current
     * translationY to minus 706 dp, and the second from 1 to 0. Unlike createSlideUpAnimator, this
     * one is returned unstarted.
     */
    public ObjectAnimator createSlideDownAnimator() {
        // 向上滑出并淡出
        PropertyValuesHolder transLineY = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                hjLine.getTranslationY(), -1 * SizeUtils.dp2px(706));
        PropertyValuesHolder alphaAnim = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(hjLine, transLineY, alphaAnim);
        animator.setDuration(700);
        return animator;
    }

    /**
     * Entered 200 ms after the color animation ends. It hides sizeLine and prepares, without
     * starting, a 500 ms height shrink of animBgLayout from the screen height to 150 dp;
     * playFrameAnimation then begins the chain that starts it.
     */
    public void collapseBackground() {

        sizeLine.setVisibility(GONE);

        int targetHeight = SizeUtils.dp2px(150);

        // 背景收缩动画
        collapseAnimator = ValueAnimator.ofInt(ScreenUtils.getScreenHeight(), targetHeight);
        collapseAnimator.setDuration(500);
        collapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The same LayoutParams object is mutated on every frame by updateBgHeight; the cast needs
        // animBgLayout to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) animBgLayout.getLayoutParams();
        collapseAnimator.addUpdateListener(animation -> updateBgHeight(bgParams, animation));

        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 收缩结束后隐藏整个动画View
                AccessAnimView.this.setVisibility(GONE);

            }
        });
        playFrameAnimation();
    }

    /**
     * 播放帧动画
     */
    public void playFrameAnimation() {
        // The slide-out and the frame animation run at the same time, and only the slide-out's end
        // leads on to playCleanEffect.
        ObjectAnimator animator = createSlideDownAnimator();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 滑出结束后播放清理动画
                playCleanEffect();
            }
        });
        animator.start();
        // ===== 帧动画setOneShot(boolean flag)设置是否只动画执行一次=====
        AnimationDrawable animDrawable = new AnimationDrawable();
        animDrawable.setOneShot(true);

        // ===== 取得资源R文件 =====
        Resources res = getResources();

        // ===== 由资源文件转换为Drawable =====
        for (int i = 1; i <= 20; i++) {
            int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}) + i,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            try {
                Drawable drawable = res.getDrawable(id);
                animDrawable.addFrame(drawable, 50);
            } catch (Resources.NotFoundException e) {
                // The frames' hidden name and type decode to nothing, which names no drawable: the frame is left out.
            }
        }
        // The frames go on the background of plantFlyOutImage, not its image source.
        plantFlyOutImage.setBackground(animDrawable);
        animDrawable.start();
    }

    /**
     * Each holder starts and ends on the same value, so for 400 ms the properties are held there
     * and nothing moves; the end then starts the count.
     */
    public void waitThenCount() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PropertyValuesHolder transLineY = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                1f, 1f);
        PropertyValuesHolder alphaAnim = PropertyValuesHolder.ofFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(hjLine, transLineY, alphaAnim).setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Counts from dataCount down to 0; per picks the final format in updateCountText.
                startCountAnimation(sizeText, gbText, animBgLayout, dataCount, 0,
                        TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : 1);
            }
        });
        animator.start();
    }

    /**
     * The stagger is 80 ms between the first seven images and 60 ms before the eighth, so every
     * start is queued within 540 ms of the call.
     */
    public final void createPlantAnimators() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        yuAnimator1 = createPlantFlyAnimator(yuImage1, 0);
        yuAnimator2 = createPlantFlyAnimator(yuImage2, 80);
        yuAnimator3 = createPlantFlyAnimator(yuImage3, 160);
        yuAnimator4 = createPlantFlyAnimator(yuImage4, 240);
        yuAnimator5 = createPlantFlyAnimator(yuImage5, 320);
        yuAnimator6 = createPlantFlyAnimator(yuImage6, 400);
        yuAnimator7 = createPlantFlyAnimator(yuImage7, 480);
        yuAnimator8 = createPlantFlyAnimator(yuImage8, 540);
    }

    /**
     * 取消植物动画
     */
    public void cancelAnimators() {
        // Each field is checked because the animators exist only after the slide-up ends; the
        // images are hidden even when nothing was running.
        if (yuAnimator1 != null) yuAnimator1.cancel();
        if (yuAnimator2 != null) yuAnimator2.cancel();
        if (yuAnimator3 != null) yuAnimator3.cancel();
        if (yuAnimator4 != null) yuAnimator4.cancel();
        if (yuAnimator5 != null) yuAnimator5.cancel();
        if (yuAnimator6 != null) yuAnimator6.cancel();
        if (yuAnimator7 != null) yuAnimator7.cancel();
        if (yuAnimator8 != null) yuAnimator8.cancel();

        // 隐藏植物
        yuImage1.setVisibility(GONE);
        yuImage2.setVisibility(GONE);
        yuImage3.setVisibility(GONE);
        yuImage4.setVisibility(GONE);
        yuImage5.setVisibility(GONE);
        yuImage6.setVisibility(GONE);
        yuImage7.setVisibility(GONE);
        yuImage8.setVisibility(GONE);
    }

    /**
     * Animates allNumLine's top margin from 30 dp to 300 dp in 300 ms, but updateAllNumMargin
     * applies it only when instant is true. Either way the 300 ms pass before waitThenCount, so
     * the count starts about 700 ms after this call.
     */
    public void expandAllNumLine(boolean instant) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(SizeUtils.dp2px(30), SizeUtils.dp2px(300));
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The cast needs allNumLine to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) allNumLine.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> updateAllNumMargin(instant, layoutParams, animation));

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                waitThenCount();
            }
        });
        valueAnimator.start();
    }

    /**
     * Entry into the count stage. With instant false, the height animator is built but never
     * started and the margin stays put, yet expandAllNumLine still runs and keeps the timing.
     */
    public void expandBackground(boolean instant) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 背景展开动画
        int screenHeight = ScreenUtils.getScreenHeight();
        // At density 3 the height grows from 450 px to the full screen height over 300 ms.
        int targetHeight = SizeUtils.dp2px(150);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(targetHeight, screenHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) animBgLayout.getLayoutParams();
        valueAnimator.addUpdateListener(animation ->
                updateLayoutHeight(layoutParams, animation)
        );

        // 仅在 instant 为 true 时播放背景展开动画
        if (instant) {
            valueAnimator.start();
        }
        expandAllNumLine(instant);
    }

    /**
     * Writes the animated height and reassigns the params so a new layout pass is requested.
     */
    private void updateLayoutHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (Integer) animation.getAnimatedValue();
        animBgLayout.setLayoutParams(layoutParams);
    }


    private void updateBgHeight(RelativeLayout.LayoutParams bgParams, ValueAnimator animation) {
        bgParams.height = (Integer) animation.getAnimatedValue();
        animBgLayout.setLayoutParams(bgParams);
    }

    /**
     * Runs the countdown and the color change as one AnimatorSet. The count takes 3000 ms, while
     * the colors wait 2200 ms and then take 800 ms, so both end together at 3000 ms.
     */
    public void startCountAnimation(TextView sizeText, TextView txtText, View sizeLine,
                                    int startNum, int endNum, int per) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 1. 数字变化动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startNum, endNum);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // isCounting is set again here and cleared by updateCountText near the end of the count.
        isCounting = true; // 开始计数

        valueAnimator.addUpdateListener(animation -> {
            updateCountText(sizeText, txtText, endNum, per, animation);
        });

        // 2. 背景颜色变化动画
        ValueAnimator colorAnimator = ObjectAnimator.ofInt(sizeLine, StringDecoder.decode(new byte[]{}, new byte[]{}),
                0xFFFD6F46, 0xFFFFAD00, 0xFF06C581);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(800);
        colorAnimator.setStartDelay(2200);

        colorAnimator.addUpdateListener(animation ->
                updateBackgroundColor(animation)
        );

        // 3. 颜色动画结束后收缩
        colorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 颜色动画结束后延迟200ms执行收缩
                new Handler().postDelayed(() -> collapseView(), 200);
            }

            private void collapseView() {
                // 执行收缩动画
                collapseBackground();
            }
        });

        // 4. 组合动画（先计数再变色）
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, colorAnimator);
        animatorSet.start();
    }

    /**
     * Each frame shows the current integer and resets the unit text to a decoded label; only the
     * frame where the value equals endNum switches to the final format.
     */
    private void updateCountText(TextView sizeText, TextView txtText,
                                 int endNum, int per, ValueAnimator animation) {
        int current = (int) animation.getAnimatedValue();
        sizeText.setText(current + "");
        txtText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String fractionText = StringDecoder.decode(new byte[]{}, new byte[]{}) + animation.getAnimatedFraction();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String playTimeText = StringDecoder.decode(new byte[]{}, new byte[]{}) + animation.getCurrentPlayTime();
        // The flag drops once the interpolated fraction passes 0.933, a little before the last
        // frame.
        if (isCounting && animation.getAnimatedFraction() > 0.933) {
            isCounting = false;
        }

        // 最终值处理
        if (current == endNum) {
            sizeText.setText(per == 1 ? String.valueOf(current) :
                    String.valueOf(NumberUtils.getFloatStr2(current / 1024f)));

            txtText.setText(per == 1 ? StringDecoder.decode(new byte[]{91, 121}, new byte[]{})
                    : StringDecoder.decode(new byte[]{75, -94}, new byte[]{}));
        }
    }

    /**
     * Called on every color frame: paints titleLine and forwards the same ARGB value to the
     * callback.
     */
    private void updateBackgroundColor(ValueAnimator animation) {

        int animatedColor = (int) animation.getAnimatedValue();
        titleLine.setBackgroundColor(animatedColor);
        if (callback != null) {
            callback.onColorChanged(animatedColor);
        }
    }

    /**
     * Shows the new start value at once; waitThenCount reads it only when its 400 ms delay ends.
     */
    public void setData(int number) {
        dataCount = number;
        sizeText.setText(dataCount + "");
    }

    /**
     * With instant false, the animator still runs but the margin is left untouched.
     */
    private void updateAllNumMargin(boolean instant, LinearLayout.LayoutParams layoutParams, ValueAnimator animation) {
        if (instant) {
            layoutParams.topMargin = (Integer) animation.getAnimatedValue();
            allNumLine.setLayoutParams(layoutParams);
        }
    }

    /**
     * onColorChanged fires on every frame of the color animation; onAnimationFinished fires when
     * the clean Lottie ends, right after the background collapse has started.
     */
    public interface AnimationCallback {
        void onColorChanged(int color);

        void onAnimationFinished();
    }
}
