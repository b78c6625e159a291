/*
 * Sets offsets for recipe cards in a staggered grid that sits below a header, using the same
 * column split as HomeItemDecoration.
 */
package com.zaltavia.module_caipu.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Spacing of the recommendations' [spanCount]-column grid under a recipe; the full-width header gets none. */
class MenuDetailsItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast is unchecked: this decoration needs a StaggeredGridLayoutManager, or it throws
        // ClassCastException.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Position 0 is skipped as well as full-span views, so the first item gets no gap even
        // when it fills only a single column.
        if (params.isFullSpan || parent.getChildAdapterPosition(view) == 0) return
        outRect.left = spacing - params.spanIndex * spacing / spanCount
        outRect.right = (params.spanIndex + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
