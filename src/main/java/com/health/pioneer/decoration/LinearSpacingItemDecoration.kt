/*
 * Adds a solid colored gap along the scroll axis between items of a RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves spacing pixels on one side of each item: right or
 * bottom, or left or top. onDraw then reads those reserved sizes back from the layout manager and
 * fills them with the paint, inset by margin at both ends. Other layout managers get the base
 * class behaviour. When includeLast is false, the edge item on the drawn side gets no gap.
 */
package com.health.pioneer.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 间距样式
 * 可设置间隔的颜色，间距大小，边距，绘制方向
 */
class LinearSpacingItemDecoration constructor(private var spacing: Int, @ColorInt color: Int = Color.GRAY, private var includeLast: Boolean = true,
                                              private var margin: Int = 0,
                                              private var drawPosition: Int = RIGHT_BOTTOM)
	: RecyclerView.ItemDecoration() {

	/**
	 * HORIZONTAL and VERTICAL are compared with LinearLayoutManager.orientation and use its values
	 * 0 and 1. LEFT_TOP and RIGHT_BOTTOM are the public choices for drawPosition.
	 */
	companion object {
		private const val HORIZONTAL = 0
		private const val VERTICAL = 1
		const val LEFT_TOP = 0
		const val RIGHT_BOTTOM = 1
	}


	private val TAG = LinearSpacingItemDecoration::class.java.simpleName

	private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

	/**
	 * The color is applied only here, so it stays fixed for the life of the decoration.
	 */
	init {
		paint.style = Paint.Style.FILL
		paint.color = color
	}

	/**
	 * For each visible child, fills the strip beside it. The strip's width is the decoration width
	 * the layout manager recorded from getItemOffsets, so the drawing matches the reserved space.
	 * Vertically the strip starts below the top decoration and is shortened by margin at both
	 * ends.
	 */
	private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
		//在当前RecyclerView可以看到的条目数
		val childCount = parent.childCount
		for (i in 0 until childCount) {
			//当前条目的view
			val childAt = parent.getChildAt(i)
			val layoutManager = parent.layoutManager

			val integer = layoutManager?.getLeftDecorationWidth(childAt)
			val integer1 = layoutManager?.getTopDecorationHeight(childAt)
			val integer2 = layoutManager?.getRightDecorationWidth(childAt)

			if (drawPosition == RIGHT_BOTTOM) {
				canvas.drawRect(Rect(childAt.right, integer1!! + margin, childAt.right + integer2!!, childAt.height + integer1 - margin), paint)
			} else if (drawPosition == LEFT_TOP) {
				canvas.drawRect(Rect(childAt.left - integer!!, integer1!! + margin, childAt.left, childAt.height + integer1 - margin), paint)
			}
		}
	}

	/**
	 * Works like drawHorizontal turned sideways. For example, with RIGHT_BOTTOM, spacing 10,
	 * margin 4, left decoration 0, child width 300 and bottom 100, the rect is (4, 100, 296, 110).
	 */
	private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
		//在当前RecyclerView可以看到的条目数
		val childCount = parent.childCount
		for (i in 0 until childCount) {
			//当前条目的view
			val childAt = parent.getChildAt(i)

			val layoutManager = parent.layoutManager
			val integer1 = layoutManager?.getBottomDecorationHeight(childAt)
			val integer2 = layoutManager?.getTopDecorationHeight(childAt)
			val integer = layoutManager?.getLeftDecorationWidth(childAt)

			if (drawPosition == RIGHT_BOTTOM) {
				canvas.drawRect(Rect(integer!! + margin, childAt.bottom, childAt.width + integer - margin, childAt.bottom + integer1!!), paint)
			} else if (drawPosition == LEFT_TOP) {
				canvas.drawRect(Rect(integer!! + margin, childAt.top - integer2!!, childAt.width + integer - margin, childAt.top), paint)
			}
		}
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

		val layoutManager = parent.layoutManager ?: return
		when (layoutManager) {
			is LinearLayoutManager -> {
				//当前条目的小标
				val position = parent.getChildLayoutPosition(view)
				val itemCount = parent.adapter?.itemCount
				// True only when an adapter is attached and this is its last position; with no
				// adapter, every item keeps its gap.
				val isLason = itemCount != null && position == itemCount - 1
				// Without includeLast, the gap is dropped at the list's outer edge: after the last
				// item for RIGHT_BOTTOM, and before the first item for LEFT_TOP.
				if (!includeLast) {

					if (layoutManager.orientation == HORIZONTAL) {

						if (drawPosition == RIGHT_BOTTOM) {
							outRect.right = if (isLason) 0 else spacing
						} else if (drawPosition == LEFT_TOP) {
							outRect.left = if (position == 0) 0 else spacing
						}
					} else if (layoutManager.orientation == VERTICAL) {
						if (drawPosition == RIGHT_BOTTOM) {
							outRect.bottom = if (isLason) 0 else spacing
						} else if (drawPosition == LEFT_TOP) {
							outRect.top = if (position == 0) 0 else spacing
						}
					}
				} else {
					if (layoutManager.orientation == HORIZONTAL) {

						if (drawPosition == RIGHT_BOTTOM) {
							outRect.right = spacing
						} else if (drawPosition == LEFT_TOP) {
							outRect.left = spacing
						}
					} else if (layoutManager.orientation == VERTICAL) {

						if (drawPosition == RIGHT_BOTTOM) {
							outRect.bottom = spacing
						} else if (drawPosition == LEFT_TOP) {
							outRect.top = spacing
						}
					}
				}
			}
			else -> {
				super.getItemOffsets(outRect, view, parent, state)
			}
		}
	}

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val layoutManager = parent.layoutManager ?: return

		when (layoutManager) {
			is LinearLayoutManager -> {

				if (layoutManager.orientation == HORIZONTAL) {
					//如果是水平滑动
					drawHorizontal(canvas, parent)
				} else if (layoutManager.orientation == VERTICAL) {
					//如果是垂直滑动
					drawVertical(canvas, parent)
				}
			}
			else -> {
				super.onDraw(canvas, parent, state)
			}
		}
	}
}
