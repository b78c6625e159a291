/*
 * Sets each card's offsets from its column, with nothing above any card.
 */
package com.zaltavia.module_caipu.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Spacing of a [spanCount]-column grid: [spacing] around and between the cards. */
class HomeItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Staggered grids give the real spanIndex; other layouts fall back to position modulo
        // spanCount.
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?: (parent.getChildAdapterPosition(view) % spanCount)
        // With spanCount 2 and spacing 15, column 0 gets left 15 and right 7, and column 1 gets
        // left 8 and right 15, so the middle gap is also 15.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
