/*
 * Item decoration that spaces grid items evenly across spanCount columns and gives no offset to
 * the leading header positions. Each item's left and right insets come from its column, so gaps
 * between columns all equal space and every column gets the same total inset.
 */
package com.miratec.landador.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonItemDecoration(
    private var headerCount: Int,
    private val spanCount: Int,
    private var space: Int = 30,
    private val hasEdgeMargin: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
        val position = childAdapterPosition - headerCount

        // This matches the headerCount leading header positions, which get no offset.
        if (headerCount != 0 && position < 0)
            return


        if (hasEdgeMargin) {
            // With space 30 and spanCount 3, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30, so the outer edges are 30 and each inner gap is 30.
            outRect.left = space - (space * (position % spanCount) / spanCount)
            outRect.right = (space * ((position % spanCount) + 1)) / spanCount

            if (position < spanCount)
                outRect.top = space

            outRect.bottom = space
        } else {
            // With space 30 and spanCount 3, left is 0, 10, 20 and right is 20, 10, 0, so the
            // outer edges are 0 and each inner gap is 30. The first row gets no top offset.
            outRect.left = (space * (position % spanCount)) / spanCount
            outRect.right = space - (space * ((position % spanCount) + 1) / spanCount)

            if (position >= spanCount)
                outRect.top = space
        }
    }
}
