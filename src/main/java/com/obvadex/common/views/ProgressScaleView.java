/*
 * Draws a horizontal progress bar split into progressMax equal cells separated by gaps, over a
 * rounded background. Completed cells use progressColor and the rest use progressDefaultColor. The
 * constructor copies styled attributes into public fields, onMeasure sizes the height for
 * wrap_content, and onDraw recomputes the cell geometry on every pass and stores it in fields that
 * drawFirstCell and drawLastCell read. The end cells get rounded outer ends through an offscreen
 * layer and a DST_OUT erase. When showScale is set, a label built from progress and progressMax is
 * drawn above the bar, and setProgress triggers a redraw.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvadex.common.R;

import codec.bytes.text.ColorParser;
import codec.bytes.text.StringDecoder;

/**
 * 带刻度的分段进度条
 * 1. 有颜色覆盖部分
 * 2. 有圆角效果，第一个和最后一个元素做圆角剪切
 */
public class ProgressScaleView extends View {
    /**
     * Shared by every draw and measure helper, which change its colour, text size and xfermode in
     * place, so each caller sets what it needs right before drawing.
     */
    public Paint paint;
    // 上下左右的内边距,
    public float padding = 0;
    /**
     * Used as a raw pixel value when proPadding is absent, because getDimension returns the
     * default as given. The padding insets the cells on all four sides.
     */
    public float defaultPadding = 5f;

    public int defaultProgressMax = 10;
    // 进度条刻度表的总数
    public int progressMax = defaultProgressMax;

    public int defaultInterval = 5;//每个元素的间距


    public String defaultBackgroundColor = StringDecoder.decode(new byte[]{}, new byte[]{});

    public int backgroundColor = 0;

    // 进度条的默认颜色
    public int progressDefaultColor = 0;

    // 进度条的进度颜色
    public int progressColor = 0;

    // 进度条的高度
    public float progressHeight = 0;

    // 是否显示刻度
    public boolean showScale = false;

    // 刻度文字的大小
    public float scaleFontSize = 14;


    public int scaleFontColor = 0xFF00FF00;

    public float scaleDistance = 0;    // 刻度文字和进度条距离

    public int interval = 0;//每个元素的间距

    /**
     * Not clamped. A value above progressMax fills every cell, and zero or less draws no label.
     */
    public int progress = 0;//当前进度 范围(0 - progressMax)

    public float cellWidth = 0;//每个元素的宽度

    public float bottom = 0;//每个元素的底部位置

    public float cellTop = 0;//每个元素的顶部位置

    public float barTop = 0;//大矩形顶部位置

    /**
     * After onDraw, the x just past the gap that follows the last completed cell. The label is
     * centred on it.
     */
    public float progressX = 0;//当前进度表的长度值

    public RectF barRect = new RectF();
    public RectF cellRect = new RectF();

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ProgressScaleView(Context context) {
        this(context, null);
    }

    public ProgressScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        // Every attribute is read before the array is recycled below. Each default applies only
        // when the XML leaves that attribute out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressScaleView);

        float pd = defaultPadding;
        padding = typedArray.getDimension(R.styleable.ProgressScaleView_proPadding, pd);
        progressMax = typedArray.getInt(R.styleable.ProgressScaleView_progressMax, this.defaultProgressMax);
        progress = typedArray.getInt(R.styleable.ProgressScaleView_progress, 0);
        interval = (int) typedArray.getDimension(R.styleable.ProgressScaleView_proInterval, this.defaultInterval);
        backgroundColor = typedArray.getColor(R.styleable.ProgressScaleView_proBackgroundColor, ColorParser.parse(defaultBackgroundColor, Color.LTGRAY));

        // 进度条的默认颜色
        progressDefaultColor = typedArray.getColor(R.styleable.ProgressScaleView_progressDefaultColor, 0xFFFFFFFF);
        progressColor = typedArray.getColor(R.styleable.ProgressScaleView_progressColor, 0xFF00FF00);

        // The default is 20dp converted through dpToPx, giving 40px on a display with density 2.0.
        progressHeight = typedArray.getDimension(R.styleable.ProgressScaleView_progressHeight, dpToPx(context, 20).floatValue());

        scaleDistance = typedArray.getDimension(R.styleable.ProgressScaleView_scaleDistance, 5f);
        scaleFontSize = typedArray.getDimension(R.styleable.ProgressScaleView_scaleFontSize, 14);
        scaleFontColor = typedArray.getColor(R.styleable.ProgressScaleView_scaleFontColor, 0xFF00FF00);

        showScale = typedArray.getBoolean(R.styleable.ProgressScaleView_proShowScale, false);

        typedArray.getInt(R.styleable.ProgressScaleView_scaleThan, 1);
        typedArray.recycle();

    }

    /**
     * 获取字符串的宽度
     */
    public final Float measureTextWidth(String text) {
        // Sets the text size on the shared paint as a side effect, so the width matches what
        // drawText uses later.
        paint.setTextSize(scaleFontSize);
        return paint.measureText(text);
    }

    /**
     * 获取刻度字体所占用的高度，
     * 使用getTextBounds()方法测量
     */
    public final int getTextHeight() {
        paint.setTextSize(scaleFontSize);
        Rect rect = new Rect();
        // Measures a fixed string rather than the label, so the height does not change with the
        // digits of progress.
        paint.getTextBounds(StringDecoder.decode(new byte[]{}, new byte[]{}), 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}).length(), rect);
        return rect.height();
    }

    /**
     * dp转px
     *
     * @param context  context
     * @param dipValue dp值
     * @return px值
     */
    public final Float dpToPx(Context context, float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, this.getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // barTop is assigned only here, so with showScale off it keeps its previous value, which
        // starts at 0.
        if (showScale) {
            // 需要显示刻度
            // 刻度文字所占用的高度
            barTop = getTextHeight() + scaleDistance;      // 进度条顶部开始的高度
        }

        cellTop = barTop + padding; //每个元素顶部位置
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(backgroundColor); // 背景框

        // The background spans from barTop to the view's bottom edge, and its corner radius is
        // half its width.
        barRect.set(0, barTop, getWidth(), getHeight()); // 整个矩形的总位置-到进度条大小

        canvas.drawRoundRect(barRect, barRect.width() / 2, barRect.width() / 2, paint);

        float leftX = 0 + padding;
        // The cell width shares what remains after the gaps. With width 200, padding 5,
        // progressMax 10 and interval 5, that is (190 - 9*5) / 10 = 14.5px.
        float availableWith = this.getWidth() - 2 * padding;


        // 获取每个元素的宽度
        cellWidth = (availableWith - (this.progressMax - 1) * interval) / this.progressMax;

        // 每个元素的底部位置
        bottom = getHeight() - padding;

        paint.setColor(0xFFFFFFFF);
        // 需要绘制的刻度
        for (int index = 1; index <= this.progressMax; index++) {
            // nexX is the right edge of the current cell, and the capped-cell helpers need it to
            // place their rectangles.
            float nexX = leftX + cellWidth; // 在x轴的下一个位置
            if (progress >= index) {
                // 已完成
                paint.setColor(progressColor);
            } else {
                // 未完成
                paint.setColor(progressDefaultColor);
            }
            // The first and last cells get rounded ends. With progressMax 1 only the first branch
            // runs, so just the left end is rounded.
            if (index == 1) {
                // 第一个
                drawFirstCell(canvas, leftX, nexX);
            } else if (index == this.progressMax) {
                drawLastCell(canvas, leftX, nexX);
            } else {
                cellRect.set(leftX, cellTop, nexX, bottom);
                canvas.drawRect(cellRect, paint);
            }
            leftX += cellWidth + interval;
            // Because leftX has already moved on, progress 3 in the example above gives 5 + 3 *
            // (14.5 + 5) = 63.5.
            if (progress >= index) progressX = leftX;
        }


        if (showScale && progress > 0) {
            paint.setTextSize(scaleFontSize);
            paint.setColor(scaleFontColor);
            float scaleX = 0;
            String text = progress + StringDecoder.decode(new byte[]{}, new byte[]{}) + progressMax;
            // A partial label is centred on progressX. A full bar right-aligns the label to the
            // view edge so it stays on screen.
            if (progress < progressMax) {
                scaleX = progressX - measureTextWidth(text) / 2;
            } else {
                scaleX = getWidth() - measureTextWidth(text);
            }
            canvas.drawText(text,
                    scaleX,
                    getTextHeight(), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only wrap_content height is changed, to the bar height plus padding and, when shown, the
        // label height and gap, capped by the parent limit. EXACTLY and UNSPECIFIED keep the
        // result from super.
        if (heightMode == MeasureSpec.AT_MOST) {
            int measureHeight = (int) (progressHeight + padding);
            if (showScale) {
                measureHeight = (int) ((getTextHeight() + scaleDistance + padding + progressHeight));
            }
            setMeasuredDimension(widthSize, Math.min(heightSize, measureHeight));
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setScaleThan(int scaleThan) {
        invalidate();
    }

    /**
     * 画第一个cell
     */
    public final void drawFirstCell(Canvas canvas, float leftX, float nexX) {
        // The round rect spans two cell widths. Erasing its right half leaves the first cell with
        // a rounded left end and a square right edge.
        drawCappedCell(new RectF(leftX, cellTop, nexX + cellWidth, bottom),
                new RectF(leftX + cellWidth, cellTop, nexX + cellWidth, bottom),
                canvas);
    }

    /**
     * 画最后一个cell
     */
    public final void drawLastCell(Canvas canvas, float leftX, float nexX) {
        // Mirrors drawFirstCell: the rect reaches one cell width to the left, and erasing that
        // half leaves a rounded right end.
        drawCappedCell(new RectF(leftX - cellWidth, cellTop, nexX, bottom),
                new RectF(leftX - cellWidth, cellTop, nexX - cellWidth, bottom),
                canvas);
    }

    public final void drawCappedCell(RectF outer, RectF inner, Canvas canvas) {
        // The offscreen layer limits the DST_OUT erase to what is drawn inside it. Without it, the
        // erase would cut through the background bar as well.
        int saved = saveLayerCompat(canvas);

        //画出圆角矩形
        canvas.drawRoundRect(outer, outer.height() / 2, outer.height() / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawRect(inner, paint);
        // The xfermode is cleared because later cells and the label reuse the same paint.
        paint.setXfermode(null);

        canvas.restoreToCount(saved);
    }

    @SuppressWarnings("deprecation")
    public final int saveLayerCompat(Canvas canvas) {
        // Before Lollipop the save flags must be passed. ALL_SAVE_FLAG keeps the same full-state
        // save.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
        }
        return canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
    }
}
