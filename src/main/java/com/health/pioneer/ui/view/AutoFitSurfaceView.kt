/*
 * A SurfaceView that keeps a requested aspect ratio during measuring and clips its own drawing to
 * a rounded rectangle. setFixedAspectSize stores the ratio and fixes the surface buffer size, then
 * onMeasure enlarges one side to match it. setRadius changes the corner radius that onDraw uses.
 * Until setFixedAspectSize is called the ratio stays 0 and the view takes the size the parent
 * offers.
 */
package com.health.pioneer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.SurfaceView
import codec.bytes.text.SizeUtils2

class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    companion object {
        private val TAG = AutoFitSurfaceView::class.java.simpleName
    }

    private var aspectRatio = 0f
    /**
     * The default radius is 10 dp converted to pixels with the system density.
     */
    private var cornerRadius = 10f * Resources.getSystem().displayMetrics.density

    init {
        setZOrderOnTop(false)
    }

    private var roundRectPath: Path? = null

    init {
        roundRectPath = Path()
    }

    fun setFixedAspectSize(width: Int, height: Int) {
        // Both sides must be positive; a zero height would make the ratio infinite.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        // For example, 1920 by 1080 gives about 1.78.
        aspectRatio = width / height.toFloat()
        holder.setFixedSize(width, height)

        // 请求布局更新
        requestLayout()
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        // The path is reset on every draw so rectangles from earlier sizes or radii do not pile
        // up.
        roundRectPath?.reset()

        roundRectPath?.addRoundRect(
            /* rect = */ RectF(0f, 0f, width.toFloat(), height.toFloat()),
            /* rx = */ cornerRadius,
            /* ry = */ cornerRadius,
            /* dir = */ Path.Direction.CW
        )

        // The clip is set before super.onDraw so this view's own drawing stays inside the rounded
        // rectangle.
        canvas?.clipPath(roundRectPath ?: Path())
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        if (aspectRatio == 0f) {
            // 自定义的视图没有实际的宽高比例
            setMeasuredDimension(width, height)
        } else {
            // 根据对应的宽高比例（aspectRatio），获取其宽高的实际值
            // Check if the current mode is landscape or portrait
            val actualRatio = if (width > height) {
                // 横屏
                aspectRatio
            } else {
                // 竖屏
                1f / aspectRatio
            }
            // Only one side ever grows. Take a 1000 by 2000 portrait spec with ratio 16/9: the
            // ratio is inverted to 0.5625, and 1000 is less than 1125, so the width becomes
            // fitSize(1125) and the height stays 2000.
            if (width < height * actualRatio) {
                // 原始宽度 小于 期望的宽度
                width = SizeUtils2.fitSize(height * actualRatio)
            } else {
                // 原始宽度 大于 期望的宽度
                height = SizeUtils2.fitSize(width / actualRatio)
            }


            // 让 自定义的属性 应用到 实际的视图上
            setMeasuredDimension(width, height)
        }
    }

    /**
     * The radius is in pixels, unlike the dp-scaled default, and invalidate applies it on the next
     * draw.
     */
    fun setRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }
}
