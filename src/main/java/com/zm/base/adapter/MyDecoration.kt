/*
 * Reserves dividerSize pixels below each item and fills that strip between the list's left and
 * right padding. The setters return this so they can be chained.
 */
package com.zm.base.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a vertical list by the divider size and paints each gap in the divider colour.
 */
class MyDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Starts at 0, so there is no gap and nothing visible until setDividerSize is called.
     */
    private var dividerSize = 0

    fun setDividerColor(color: Int): MyDecoration {
        paint.color = color
        return this
    }

    fun setDividerSize(size: Int): MyDecoration {
        dividerSize = size
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerSize)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The strip begins at the child's bottom edge. For example, a bottom of 120 with a
            // size of 2 fills 120 to 122, which is the gap getItemOffsets reserved.
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + dividerSize, paint)
        }
    }
}
