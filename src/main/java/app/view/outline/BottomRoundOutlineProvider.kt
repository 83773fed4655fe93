package app.view.outline

import android.content.Context
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds only the bottom corners; the radius is in dp.
 */
class BottomRoundOutlineProvider(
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
        // Starting the rect one radius above the view hides the top rounded corners, leaving the
        // top edge square.
        outline?.setRoundRect(0, (0 - rounded).toInt(), width, height, rounded)
    }
}
