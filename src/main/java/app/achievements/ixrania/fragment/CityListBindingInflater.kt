/*
 * Builds an EmptyRecyclerBinding from the achievement city list layout. It inflates the layout,
 * attaches it to the container only if asked, and looks up the empty view and the RecyclerView. It
 * fails at once if either of those views is absent.
 */
package app.achievements.ixrania.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.explore.binding.EmptyRecyclerBinding
import world.skratch.app.R
import world.skratch.app.scenes.view.AppEmptyView

object CityListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> EmptyRecyclerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): EmptyRecyclerBinding {
        // The layout is inflated with attachToRoot false, so the returned view is the layout root
        // itself; attaching is then done by hand, and only when attach is true.
        val view = inflater.inflate(
            R.layout.fragment_achievements_city_list,
            container,
            false
        )
        if (attach) container?.addView(view)

        val emptyView = view.findViewById<AppEmptyView?>(R.id.empty_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.empty_view
                    )
                }"
            )

        val recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.recycler_view
                    )
                }"
            )

        // This cast throws if the root of the layout is not a ConstraintLayout.
        return EmptyRecyclerBinding(
            view as ConstraintLayout,
            emptyView,
            recyclerView
        )
    }
}
