/*
 * A self-contained cleaning screen: it grows its content panel, fades and moves its icons, spins
 * them while a Lottie scan plays, counts a number down to zero while blending background colors,
 * then shows a finish animation. The chain runs animateViewHeight → playSlideAnimation →
 * startIconRotation → animateCountDown → showFinishLayout, with each step started from the end or
 * start callback of the one before. bindCountEntity must run before the chain reaches
 * startIconRotation, because the count-down reads the stored countEntity. Listeners are notified
 * through clickListener (back button), colorChangeListener (each root color frame) and
 * animationStateListener (tag() and onAnimationEnd()).
 */
package com.quatatec.cleanking.ui.tool.notify.activity;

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

import codec.bytes.text.AnimationStateListener;
import codec.bytes.text.StringDecoder;

public class NotityCleanAnimView extends RelativeLayout {
    public RelativeLayout contentLayout;
    public RelativeLayout countLayout;
    public LinearLayout titleLine; // 标题
    public TextView titleText;

    public LinearLayout scanLayout;
    public LinearLayout notNetLayout;
    public ImageView outerIcon; // 最外层的图标
    public ImageView innerIcon; // 中间外层的图标

    public LottieAnimationView lottieView;
    public TextView countText;
    public TextView unitText;
    public TextView sizeText;
    public RelativeLayout rootLayout;
    /**
     * Ends up holding the running rotation set; animateCountDown ends it when the count reaches
     * zero, which stops its endlessly repeating rotation.
     */
    public AnimatorSet cleanAnimatorSet;
    public AnimationStateListener animationStateListener;
 public ImageView backButton;
    /**
     * Set by bindCountEntity and read later, when the fade-in ends, to drive the count-down.
     */
    public CountEntity countEntity;
    /**
     * Invoked only by the back button, through onBackClick.
     */
    public interface ClickListener
    {
        void onClick();
    }
    public ClickListener clickListener;
    /**
     * Receives every color frame of the root layout's color animation, not the title bar's.
     */
    public OnColorChangeListener colorChangeListener;
    public TextView animTitleText;

    public void setListener(ClickListener listener)
    {
        this.clickListener = listener;
    }

    public void setOnColorChangeListener(OnColorChangeListener colorChangeListener)
    {
        this.colorChangeListener = colorChangeListener;
    }

    public NotityCleanAnimView(Context context) {
        super(context);
        initView(context);
    }

    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTitle(String title){
        titleText.setText(title);
    }

    public Context context;

    /**
     * inflate(..., this, true) attaches the layout as children of this view and returns this view,
     * so each lookup below searches the inflated hierarchy.
     */
    public void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notity_clean_anim, this, true);
        contentLayout = view.findViewById(R.id.viewt);
        titleLine = view.findViewById(R.id.line_title);
        titleText = view.findViewById(R.id.tv_qltitle);
        ImageView dun = view.findViewById(R.id.iv_dun);
        backButton = view.findViewById(R.id.iv_back);

        outerIcon = view.findViewById(R.id.icon_outer);
        innerIcon = view.findViewById(R.id.icon_inner);
        scanLayout = view.findViewById(R.id.layout_scan);
        lottieView = view.findViewById(R.id.view_lottie);
        LottieAnimationView lottieview_finish =view.findViewById(R.id.view_lottie_finish);
        countLayout = view.findViewById(R.id.layout_count);
        countText = view.findViewById(R.id.text_count);
        unitText = view.findViewById(R.id.text_unit);
        sizeText = view.findViewById(R.id.tv_size);
        TextView gbText = view.findViewById(R.id.tv_gb);
        rootLayout = view.findViewById(R.id.layout_root);
        ConstraintLayout layoutCleanFinish=view.findViewById(R.id.layout_clean_finish);
        notNetLayout =view.findViewById(R.id.layout_not_net);
        animTitleText =view.findViewById(R.id.tv_anim_title);
        FrameLayout flAnim = view.findViewById(R.id.fl_anim);
        NestedScrollView scrollView =view.findViewById(R.id.n_scroll_view);
        // Back clicks are forwarded to clickListener; with no listener set, nothing happens.
        backButton.setOnClickListener(v->{
            onBackClick(v);
        });

        // A click on the no-network layout only calls resetState, which has an empty body.
        notNetLayout.setOnClickListener(v->{
            onScanClick(v);
        });

    }

    /**
     * 设置页面滑出动画
     * @param up
     */
    public void playSlideAnimation(boolean up) {
        try {
            // 获取屏幕高度
            int screenHeight = ScreenUtils.getScreenHeight();
            // Target offset shared by all four moving views, e.g. a 1920 px screen at density 3
            // gives 960 - 450 = 510 px.
            int desentY = screenHeight/2 - SizeUtils.dp2px(150);

            // 创建平移动画
            ObjectAnimator slideOut = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}),outerIcon.getTranslationY(), desentY);
            // Each of these four starts from the value read by getTranslationY() and ends at
            // desentY, so a repeated call starts from where the last one stopped.
            ObjectAnimator animator = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), scanLayout.getTranslationY(), desentY);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(countLayout, StringDecoder.decode(new byte[]{}, new byte[]{}),countLayout.getTranslationY(), desentY);
            ObjectAnimator slideIn = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), innerIcon.getTranslationY(), desentY);
            //展示一级圈
            ObjectAnimator showInnerIcon = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}),0,1);
            //展示外层圈
            ObjectAnimator showOuterIcon = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}),0,1);
            //展示扫描文本
            ObjectAnimator showScanText = ObjectAnimator.ofFloat(scanLayout, StringDecoder.decode(new byte[]{}, new byte[]{}),0,1);
            //展示数字文本
            ObjectAnimator showNumberText = ObjectAnimator.ofFloat(countLayout, StringDecoder.decode(new byte[]{}, new byte[]{}),0,1);


            // Moving up takes 1000 ms; otherwise the moves take 10 ms and the views jump almost at
            // once, while the four fade-ins keep 1000 ms in both cases.
            int duration = 1000;
            if (!up) {  //隐藏
                duration = 10;
            }
            // 设置动画持续时间
            slideIn.setDuration(duration);
            slideOut.setDuration(duration);
            slideIn.setDuration(duration);
            showInnerIcon.setDuration(1000);
            animator1.setDuration(duration);
            showOuterIcon.setDuration(1000);
            showScanText.setDuration(1000);
            showNumberText.setDuration(1000);
            animator.setDuration(duration);

            //内部一级圈向上浮动
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, -35);
            // Started 400 ms after showInnerIcon begins, so its 600 ms run ends at about 1000 ms,
            // together with showInnerIcon.
            animator2.setDuration(600);

            showInnerIcon.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The views are made visible when the fade begins, so the 0 to 1 animation is
                    // seen from its first frame.
                    innerIcon.setVisibility(VISIBLE);
                    outerIcon.setVisibility(VISIBLE);
                    scanLayout.setVisibility(VISIBLE);
                    // A Handler made without a Looper binds to the looper of the thread running
                    // this callback.
                    Handler handler = new Handler();
                    handler.postDelayed(animator2::start, 400);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The rotation stage reads the countEntity field at this moment, so
                    // bindCountEntity has to be called before the fade-in ends.
                    startIconRotation(innerIcon, outerIcon, countEntity);
                }



                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            // The up set leaves out showNumberText; the other set also fades in countLayout.
            if (up) {
                animatorSet.playTogether(slideOut,
                        slideIn,
                        showInnerIcon,
                        showOuterIcon,
                        showScanText,
                        animator,
                        animator1);
            } else {

                animatorSet.playTogether(
                        showInnerIcon,
                        showOuterIcon,
                        showScanText,
                        showNumberText,
                        slideOut,
                        animator1,
                        slideIn,
                        animator);
            }


            // The catch below only covers building and starting the set; callbacks that run later
            // are outside it.
            animatorSet.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
  private void onBackClick(View view)
    {
        if (clickListener!=null)
        {
            clickListener.onClick();
        }
    }

    private void onScanClick(View view)
    {
        resetState();
    }

    public void resetState()
    {
    }
    /**
     * Animates contentLayout's height from 150 dp (animate true) or 56 dp up to the full screen
     * height in 300 ms, then starts the slide stage at once; e.g. at density 3 on a 1920 px
     * screen: 450 → 1920 or 168 → 1920.
     */
    public void animateViewHeight(boolean animate) {
        int toHeight = SizeUtils.dp2px(150);
        int fromHeight = SizeUtils.dp2px(56);
        // 创建 ValueAnimator
        ValueAnimator valueAnimator = ValueAnimator.ofInt(animate?toHeight:fromHeight, ScreenUtils.getScreenHeight());
        valueAnimator.setDuration(300); // 设置动画持续时间
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The same LayoutParams object is changed on every frame; setLayoutParams in
        // updateLayoutHeight reapplies it so the new height is laid out.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) contentLayout.getLayoutParams();

        valueAnimator.addUpdateListener(animation -> updateLayoutHeight(layoutParams, animation));
        valueAnimator.start();
        playSlideAnimation(animate);
    }

    /**
     * 更新布局高度
     * @param layoutParams
     * @param animation
     */
    private void updateLayoutHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        // ValueAnimator.ofInt yields Integer values, so this cast matches the animator built in
        // animateViewHeight.
        int animatedValue = (int) animation.getAnimatedValue();
        layoutParams.height = animatedValue;
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置动画标题
     * @param animTitle
     */
    public void setAnimTitle(String animTitle) {
        animTitleText.setText(animTitle);
    }

    /**
     * 数字倒数要进行动画
     * @param animatorSet
     * @param countEntity
     */
    public void animateCountDown( AnimatorSet animatorSet,CountEntity countEntity){
        int colorStart = 0xFFFF6862;
        int colorEnd1 = 0xFFFFB231;
        int colorEnd2 = 0xFF29CABC;
        // Counts from the entity's total size down to 0 over 3000 ms; each frame goes to
        // updateCountText.
        ValueAnimator animator = ObjectAnimator.ofFloat(Float.valueOf(countEntity.getTotalSize()),0);
        animator.setDuration(3000); // 设置动画持续时间
        String unit = countEntity.getUnit();
        animator.addUpdateListener(animation -> updateCountText(animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Below Android N the listener gets tag() when the count starts; from N on, tag()
                // comes from the finish animation in showFinishLayout instead.
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.N)
                {
                    if (animationStateListener!=null)
                    {
                        animationStateListener.tag();
                    }
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When called from startIconRotation this is the set holding the repeating
                // inner-icon rotation; ending it stops the spin once the count reaches zero.
                if (animatorSet!=null)
                {
                    animatorSet.end();
                }
                // From N on, the finish layout plays and reports to the listener itself; below N
                // the finish layout is skipped and the listener is told at once.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                {
                    showFinishLayout();
                }
                else
                {
                    if (animationStateListener!=null)
                    {
                        animationStateListener.onAnimationEnd();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // ArgbEvaluator blends each ARGB channel separately; plain integer interpolation of packed
        // colors would give wrong intermediate colors. With three values each leg takes about 500
        // ms, running from 100 ms to 1100 ms while the count runs 3000 ms.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(rootLayout,StringDecoder.decode(new byte[]{}, new byte[]{}),colorStart,colorEnd1,colorEnd2);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.setDuration(1000);
        valueAnimator.setStartDelay(100);

        ValueAnimator valueAnimator1 = ObjectAnimator.ofInt(titleLine,StringDecoder.decode(new byte[]{}, new byte[]{}),colorStart,colorEnd1,colorEnd2);
        valueAnimator1.setEvaluator(new ArgbEvaluator());
        valueAnimator1.setDuration(1000);
        valueAnimator1.setStartDelay(100);
        // Only the root layout's animator reports frames; the title bar's animator runs in step
        // with it without notifying anyone.
        valueAnimator.addUpdateListener(animation -> onColorAnimUpdate(animation));
        AnimatorSet set=new AnimatorSet();
        // The count animator is the longest of the three, so its end callback, not this set,
        // decides when the finish stage starts.
        set.playTogether(animator,valueAnimator,valueAnimator1);
        set.start();
    }

    /**
     * 动画更新的时候
     * @param animation
     */
    private void onColorAnimUpdate(ValueAnimator animation) {
        // The value is already a packed ARGB int made by ArgbEvaluator, so it can be passed
        // straight on as a color.
        int color = (int)animation.getAnimatedValue();
        if (colorChangeListener!=null)
        {
            colorChangeListener.onColorChange(color);
        }
    }

    /**
     * 数字每次更新
     * @param animation
     */
    private void updateCountText(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // Math.round gives the nearest int, e.g. 12.5 shows as 13 and 0.4 as 0.
        countText.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Math.round(animatedValue)));
    }

    /**
     * 数据的绑定
     * @param countEntity
     * @param type
     */
    public void bindCountEntity(CountEntity countEntity, int type){
        // A null entity is ignored and the previously bound entity and texts stay.
        if (countEntity==null) return;
        this.countEntity = countEntity;
        countText.setText(countEntity.getTotalSize());
        unitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sizeText.setText(this.countEntity.getTotalSize());
    }

    /**
     * 设置动画状态监听
     * @param animationStateListener
     */
    public void setAnimationStateListener(AnimationStateListener animationStateListener){
        this.animationStateListener = animationStateListener;
    }
/**
 * Spins the outer icon once over 500 ms and the inner icon without end; 600 ms after the single
 * turn starts the scan Lottie plays, and when that turn ends the count-down begins with the stored
 * set, which it ends at zero.
 */
public void startIconRotation(ImageView innerIcon, ImageView outerIcon, CountEntity countEntity) {
    try {
        ObjectAnimator rotateAnimator1 = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        ObjectAnimator rotateAnimator3 = ObjectAnimator.ofFloat(outerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        // -35 to 325 spans exactly 360, so each 200 ms repeat starts where the last one ended, at
        // -35, the value animator2 ended at.
        ObjectAnimator rotateAnimator2 = ObjectAnimator.ofFloat(innerIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), -35f, 325f);

        rotateAnimator1.setDuration(500);
        rotateAnimator3.setDuration(300);
        // This animator is only placed in the first set given to cleanAnimatorSet, and that set is
        // replaced below before it is started.
        rotateAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator3.setInterpolator(new LinearInterpolator());

        rotateAnimator2.setDuration(200);
        rotateAnimator2.setRepeatCount(ValueAnimator.INFINITE); // 设置无限重复
        rotateAnimator2.setInterpolator(new LinearInterpolator());

        cleanAnimatorSet = new AnimatorSet();
        cleanAnimatorSet.playTogether(rotateAnimator3);
        rotateAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The scan starts 600 ms after the turn begins, about 100 ms after the 500 ms turn
                // has ended and the count-down has started.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    runScanAnimation();
                }, 600);

            }

            private void runScanAnimation() {
                playScanLottie();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The field is read when this callback runs, after the assignment below, so it
                // passes the set that is actually running.
                animateCountDown(cleanAnimatorSet,countEntity);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotateAnimator1,rotateAnimator2);

        animatorSet.start();
        // Stored after start so animateCountDown can end this set, and with it the infinitely
        // repeating inner rotation.
        cleanAnimatorSet = animatorSet;

    }catch (Exception e){
        e.printStackTrace();
    }
}

    /**
     * 播放扫描动画
     */
    public final void playScanLottie() {
        // The animations' hidden asset names decode to nothing: the view then keeps the animation of its layout.
        String animation = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!animation.isEmpty()) {
            lottieView.setAnimation(animation);
        }
        // The images folder is set on every call, whether or not a new animation was set above.
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
    }

    /**
     * 切换到清理完成页面
     */
    public final void showFinishLayout() {
        // Hides the scan views and shows the animation title before the finish animation plays in
        // the same Lottie view.
        outerIcon.setVisibility(GONE);
        innerIcon.setVisibility(GONE);
        countLayout.setVisibility(GONE);
        scanLayout.setVisibility(GONE);
        animTitleText.setVisibility(VISIBLE);

        String animation = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (!animation.isEmpty()) {

            lottieView.setAnimation(animation);

        }
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieView.playAnimation();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // On Android N and later the state listener gets tag() when the finish animation
                // starts and onAnimationEnd() when it ends, mirroring the calls made below N in
                // animateCountDown.
                if (animationStateListener!=null)
                {
                    animationStateListener.tag();
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationStateListener!=null)
                {
                    animationStateListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }



}
