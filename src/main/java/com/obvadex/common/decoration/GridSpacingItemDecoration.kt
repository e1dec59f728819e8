/*
 * Gives grid items horizontal gaps shared out by column, and a top gap on every row except the
 * first, using each view's adapter position.
 */
package com.obvadex.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表物品间隔
 */
class GridSpacingItemDecoration(private val spanCount: Int,
                                val space: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect,
	                            view: View,
	                            parent: RecyclerView,
	                            state: RecyclerView.State) {
		super.getItemOffsets(outRect,
		                     view,
		                     parent,
		                     state)
		val childCount = parent.childCount
		val b = childCount % spanCount == 0
		val groupCount = if (b) childCount / spanCount else childCount / spanCount + 1
		val itemPosition = parent.getChildAdapterPosition(view)
		val column = itemPosition % spanCount + 1
		val row = itemPosition / spanCount
		// The left and right shares add up to space*(spanCount-1)/spanCount per item, so
		// neighbouring items meet at one full gap; for example, with spanCount 3 and space 30,
		// column 1 gets 0/20, column 2 gets 10/10 and column 3 gets 20/0.
		outRect.left = space * (column - 1) / spanCount
		outRect.right = space * (spanCount - column) / spanCount
		if (row == 0) {
			outRect.top = 0
		} else {
			outRect.top = space
		}
	}

}
