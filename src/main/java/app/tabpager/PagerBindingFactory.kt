/*
 * Hand-built view binding for the tab pager layout: it inflates the layout, optionally attaches it
 * to the parent, finds the tab layout, pager and placeholder views by id and wraps them with the
 * root in a BottomSheetBinding. A missing view ends it with a NullPointerException naming its
 * resource.
 */
package app.tabpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.explore.binding.BottomSheetBinding
import com.google.android.material.tabs.TabLayout
import world.skratch.app.R
import world.skratch.app.scenes.view.bottomsheet.BottomSheetViewPager
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStatePlaceholderView

object PagerBindingFactory
    : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): BottomSheetBinding {
        // Inflating unattached and adding by hand keeps root as the layout's own top view, which
        // inflate would not return when attaching.
        val root = p1.inflate(R.layout.fragment_searchabletabpager, p2, false)
        if (p3) {
            // A true attach flag with a null parent throws here.
            p2!!.addView(root)
        }

        val id_tabLayoutCRP = R.id.tabLayoutCRP
        val tabLayoutCRP = root.findViewById<TabLayout>(id_tabLayoutCRP)
            ?: throwMissingViewException(
                root,
                id_tabLayoutCRP
            )
        val id_viewPager = R.id.view_pager
        val viewPager = root.findViewById<BottomSheetViewPager>(id_viewPager)
            ?: throwMissingViewException(
                root,
                id_viewPager
            )
        val id_visitedStatePlaceholderRCP = R.id.visitedStatePlaceholderRCP
        val visitedStatePlaceholderRCP =
            root.findViewById<VisitedStatePlaceholderView>(id_visitedStatePlaceholderRCP)
                ?: throwMissingViewException(
                    root,
                    id_visitedStatePlaceholderRCP
                )
        // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
        return BottomSheetBinding(
            root as ConstraintLayout,
            tabLayoutCRP,
            viewPager,
            visitedStatePlaceholderRCP
        )
    }

    // Returns Nothing, so each elvis branch leaves the found view typed non-null.
    private fun throwMissingViewException(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
