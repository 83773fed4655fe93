/*
 * Inflates the achievements world-region layout and wraps its root and four required child views
 * in a NestedScrollBinding. It serves as the binding factory that the fragment hands to its base
 * class. The layout is always inflated unattached and is added to the container only when
 * attachToRoot is true. If a required view is absent, it throws a NullPointerException that names
 * the first missing id, checked in the order close button, list, scroll view, title.
 */
package achievements.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.explore.binding.NestedScrollBinding
import world.skratch.app.R
import world.skratch.app.scenes.view.button.AppCloseButton

internal object AchievementsBindingInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, NestedScrollBinding> {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): NestedScrollBinding {
        // Inflating with false and adding the view by hand keeps the returned view as the layout
        // root; inflating with attach set to true would return the container instead.
        val inflate = layoutInflater.inflate(R.layout.fragment_achievements_worldregion, container, false)
        if (attachToRoot) {
            container?.addView(inflate)
        }

        return inflate.run {
            val closeButton = findViewById<AppCloseButton?>(R.id.imgClose)
            val recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)
            val scrollView = findViewById<NestedScrollView?>(R.id.scroll_view)
            val tvTitle = findViewById<TextView?>(R.id.tvTitle)

            if(closeButton != null
                    && recyclerView != null
                    && scrollView != null
                    && tvTitle != null) {

                NestedScrollBinding(
                        inflate as ConstraintLayout, closeButton, recyclerView, scrollView, tvTitle)
            } else {
                throw NullPointerException("Missing required view with ID: " + (when {
                    closeButton == null -> resources.getResourceName(R.id.imgClose)
                    recyclerView == null -> resources.getResourceName(R.id.recyclerView)
                    scrollView == null -> resources.getResourceName(R.id.scroll_view)
                    else -> resources.getResourceName(R.id.tvTitle) })
                ) }
        }
    }
}
