/*
 * Draws a circular progress indicator as a full background ring with an arc on top. The arc starts
 * at twelve o'clock and sweeps clockwise by sweepAngle, and the integer value of progress can be
 * shown in the center. The constructor reads XML attributes into the fields first and then builds
 * the paints from them. onSizeChanged derives the center, radius and arcRect that onDraw reads.
 * The class never assigns sweepAngle or progress itself.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvadex.common.R;

import codec.bytes.text.ColorParser;
import codec.bytes.text.StringDecoder;

public class CircleProgressBarView extends View {
    public Context mContext;
    /**
     * 背景颜色
     */
    public int circleBgColor = ColorParser.parse(StringDecoder.tag(new byte[]{}, new byte[]{}), Color.LTGRAY);
    /**
     * 进度颜色
     */
    public int progressColor = ColorParser.parse(StringDecoder.tag(new byte[]{}, new byte[]{}), Color.BLUE);
    /**
     * 中间文字大小
     */
    public int centerProgressTextSize = 10;


    /**
     * 默认画笔
     */
    public Paint bgPaint, progressPaint;
    /**
     * Bounding square of the ring, shared by drawArc and drawCenterText; onSizeChanged updates it
     * in place.
     */
    public RectF arcRect = new RectF();
    /**
     * 圆心坐标
     */
    public float centerX, centerY;
    public float radius;
    /**
     * Fallback for both stroke widths when XML omits them, used as raw pixels without density
     * scaling.
     */
    public int defaultStrokeWidth = 10;
    /**
     * 背景线宽
     */
    public int circleBgStrokeWidth = 10;
    /**
     * 进度线宽
     */
    public int progressStrokeWidth = 10;
    /**
     * 进度 sweepAngle
     */
    public float sweepAngle, progress;
    /**
     * 动画时间
     */
    public int circleAnimationDuration = 1000;
    /**
     * 是否绘制进度数字
     */
    public boolean isDrawCenterProgressText;

    /**
     * 字体画笔
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 字体颜色
     */
    public int centerProgressTextColor = Color.BLACK;


    public CircleProgressBarView(Context context) {
        // Passing null attrs still runs loadAttributes, so every field takes its default.
        this(context, null);

    }


    public int spToPx(int spValue) {
        // Scales by the display's font scale, e.g. 10sp at scale 2.0 gives 20px; the cast drops
        // fractions.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }


    public final void drawCenterText(Canvas canvas, String text) {
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Font top is negative and bottom positive, so this centers the glyph box vertically: rect
        // 0..200, top -30, bottom 8 gives (200-8+30)/2 = 111, and the text spans 81..119 around
        // 100.
        int baseline = (int) ((arcRect.bottom + arcRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        // x is the rect center because initTextPaint sets Align.CENTER.
        canvas.drawText(text, arcRect.centerX(), baseline, textPaint);
    }

    public final void initTextPaint() {
        // Replaces the field's initial paint so it picks up the size and color loaded from
        // attributes.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(centerProgressTextSize);
        textPaint.setColor(centerProgressTextColor);
        // 设置文字对齐方式，取决于 x 值
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }


    /**
     * Round caps add half a stroke width past each arc end.
     */
    public final Paint createPaint(int strokeWidth, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);// 創建一个画笔
        p.setStrokeWidth(strokeWidth);
        p.setColor(color);
        p.setAntiAlias(true);// 设置画笔的抗锯齿效果
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStyle(Paint.Style.STROKE);
        return p;
    }

    public CircleProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Must run before initPaints and initTextPaint, which read the widths, colors and text
        // size it sets.
        loadAttributes(attrs);
        initPaints();
        initTextPaint();
    }


    public final void initPaints() {
        bgPaint = createPaint(circleBgStrokeWidth, circleBgColor);
        progressPaint = createPaint(progressStrokeWidth, progressColor);
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBarView);
        // Dimensions are truncated to whole pixels.
        circleBgStrokeWidth = array.getDimensionPixelOffset(R.styleable.CircleProgressBarView_circleBgStrokeWidth, defaultStrokeWidth);
        progressStrokeWidth = array.getDimensionPixelOffset(R.styleable.CircleProgressBarView_progressStrokeWidth, defaultStrokeWidth);
        // The field's current value is the default, so the initializer color stays when XML omits
        // it.
        circleBgColor = array.getColor(R.styleable.CircleProgressBarView_circleBgColor, circleBgColor);
        progressColor = array.getColor(R.styleable.CircleProgressBarView_progressColor, progressColor);
        circleAnimationDuration = array.getColor(R.styleable.CircleProgressBarView_circleAnimationDuration, circleAnimationDuration);
        isDrawCenterProgressText = array.getBoolean(R.styleable.CircleProgressBarView_isDrawCenterProgressText, false);
        centerProgressTextColor = array.getColor(R.styleable.CircleProgressBarView_centerProgressTextColor, centerProgressTextColor);
        // The default 10 is treated as sp and converted, while an XML dimension is already
        // resolved to pixels.
        centerProgressTextSize = array.getDimensionPixelOffset(R.styleable.CircleProgressBarView_centerProgressTextSize, spToPx(centerProgressTextSize));
        // Every attribute must be read before the array is returned to the pool here.
        array.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, bgPaint);
        // In Android angles 0 is three o'clock and positive sweeps go clockwise, so 270 starts at
        // the top; sweepAngle 90 reaches three o'clock.
        canvas.drawArc(arcRect, 270, sweepAngle, false, progressPaint);
        if (isDrawCenterProgressText) {
            // The cast truncates toward zero, e.g. 42.9 shows as 42.
            String progressText = (int) progress + StringDecoder.tag(new byte[]{}, new byte[]{});
            drawCenterText(canvas, progressText);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before widening, so w 101 gives 50.0.
        centerX = w / 2;
        centerY = h / 2;

        // Subtracting the full wider stroke, not half of it, leaves clearance: w 200, h 300,
        // strokes 10 and 16 give 100-16 = 84, and the stroke reaches 92. If a stroke exceeds half
        // the smaller side, the radius becomes zero or negative.
        float radius = Math.min(w, h) / 2 - Math.max(circleBgStrokeWidth, progressStrokeWidth);
        this.radius = radius;
        // 确定外接矩形
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }


}
