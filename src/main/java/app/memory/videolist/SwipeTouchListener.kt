/*
 * Drags a row's card upward with the finger and, when the touch ends, decides whether that row
 * becomes the selected one. Selection changes go through MemoryVideoAdapter.updateSelection, which
 * slides any earlier selected row back.
 */
package app.memory.videolist

import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import app.memory.model.MemoryItem
import world.skratch.app.R
import kotlin.math.abs

class SwipeTouchListener(val holder: MemoryVideoAdapter.VideoViewHolder, item: MemoryItem) :
    View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false leaves the touch for the card's click listener.
                holder.downY = view.y - event.rawY
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val translation = event.rawY + holder.downY
                // The card only follows upward drags that stay within the swipe threshold.
                if (abs(translation) < holder.adapter.swipeThreshold && translation <= 0) {
                    // A drag beyond the threshold keeps the last in-range offset.
                    holder.cardTranslation = translation
                    holder.itemView.findViewById<CardView>(R.id.cardContent).apply {
                        animate().y(translation).setDuration(0).start()
                    }
                    MemoryVideoAdapter.updateSelection(holder.adapter, holder.adapterPosition)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Half the threshold decides: with a 56 px threshold, ending at -30 selects the
                // row and ending at -20 springs it back.
                val shouldSelect = abs(holder.cardTranslation) > (holder.adapter.swipeThreshold / 2)
                holder.animateSwipe(shouldSelect)
                MemoryVideoAdapter.updateSelection(holder.adapter, if (shouldSelect) holder.adapterPosition else null)
                // With no drag the result stays false, so a plain tap still reaches the click
                // listener.
                if (holder.cardTranslation == 0f) {
                    holder.cardTranslation = 0f
                    return false
                }
                holder.cardTranslation = 0f
                return true
            }
            else -> return true
        }
    }
}
