package com.miratec.landador.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a GridLayoutManager so every column keeps the same width: hSpace between
 * columns and vSpace between rows, nothing on the outer edges. With 3 columns and hSpace 30 the
 * columns get left/right 0/20, 10/10 and 20/0.
 */
class GridAverageSpanDecoration(
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val column = lookup.getSpanIndex(position, spanCount)
        val columnEnd = column + lookup.getSpanSize(position) - 1
        outRect.left = hSpace * column / spanCount
        outRect.right = hSpace - hSpace * (columnEnd + 1) / spanCount
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = vSpace
        }
    }
}
