package app.view.outline

import android.content.Context
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the top corners; the radius is in dp.
 */
class TopRoundOutlineProvider(
        private val context: Context,
        private val radius: Float
) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        val rounded = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius, context.resources.displayMetrics
        )
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        // Extending the rect one radius below the view hides the bottom rounded corners, leaving
        // the bottom edge square.
        outline?.setRoundRect(0, 0, width, (height + rounded).toInt(), rounded)
    }
}
