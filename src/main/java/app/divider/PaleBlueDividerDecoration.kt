/*
 * Separates RecyclerView rows with a pale blue drawable: getItemOffsets reserves the drawable's
 * height above every row except adapter position 0, and onDraw paints it under each attached child
 * from child index firstIndex on, across the padded width with leftInset cut from the left.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

class PaleBlueDividerDecoration constructor(
        context: Context,
        private val leftInset: Int = 0,
        private val firstIndex: Int = 0
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_paleblue)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        lp.viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        // getChildAdapterPosition yields -1 for a view no longer in the adapter, and such a view
        // still gets the gap.
        val position = parent.getChildAdapterPosition(view)
        val itemIdx = position
        if (itemIdx == 0) {
            return
        }
        outRect.top = divider!!.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // For example, paddingLeft 16 and leftInset 72 start the line at x 88.
        val left = parent.paddingLeft + leftInset
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        (firstIndex until childCount).forEach { i ->
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider.run {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
    }
}
