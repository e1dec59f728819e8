/*
 * Draws a thin horizontal rule under each visible RecyclerView child, inset from the list's
 * padding. onDraw walks the children on every frame and places a one-pixel-tall strip at each
 * child's bottom edge plus its bottom margin. It draws that strip first through the optional
 * drawable, if one is set, and then through the paint built in init. getItemOffsets checks the
 * child's adapter position against the item count and looks at the listColumn setting.
 */
package nu.vellania.catalyst.base.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import codec.bytes.text.StringDecoder

class ClassifyItemDecoration : RecyclerView.ItemDecoration() {

    private val mPaint: Paint
    private var mDivider: Drawable? = null
    private val mDividerHeight: Int = 1
    /**
     * Horizontal inset in pixels, applied on both sides of the painted rule on top of the parent's
     * own padding.
     */
    private val PADDING: Int = 30
    var listColumn: Int = 0

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.run {
            // parseColor throws IllegalArgumentException if the decoded string is not a valid
            // color.
            color = Color.parseColor(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
            strokeWidth = 1f
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val mPosition = parent.getChildAdapterPosition(view)
        // With no adapter attached, this returns early and adds no extra offset.
        val adapter = parent.adapter?.itemCount ?: return
        if (mPosition < adapter) {
            if (listColumn == 1) {
            } else {
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        parent.run {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // A child whose bottom is 200 with a bottom margin of 10 gets a rule from 210 to
                // 211.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDividerHeight
                mDivider?.run {
                    setBounds(paddingLeft, top, measuredWidth - paddingRight, bottom)
                    draw(c)
                }
                if (mPaint != null) {
                    // With a width of 1080 and no padding, the rect spans x from 30 to 1050.
                    c.drawRect(
                        (paddingLeft + PADDING).toFloat(),
                        top.toFloat(),
                        (measuredWidth - paddingRight - PADDING).toFloat(),
                        bottom.toFloat(),
                        mPaint
                    )
                }
            }
        }

    }
}
