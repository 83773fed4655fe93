/*
 * Builds the container's view binding by hand. It inflates the layout, optionally attaches it,
 * looks up the three child views by id, and wraps them in the binding.
 */
package alrebex.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import world.skratch.app.R
import world.skratch.app.databinding.FragmentMarkterritoryContainerBinding
import world.skratch.app.scenes.view.AppHandlerView
import world.skratch.app.scenes.view.SearchView

object ContainerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarkterritoryContainerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentMarkterritoryContainerBinding {
        // Inflates unattached so that attaching happens only once, in the branch below.
        val view = inflater.inflate(
            R.layout.fragment_alrebex_container,
            container,
            false
        )

        if (attachToRoot) {
            // With attachToRoot true, a null container throws here.
            container!!.addView(view)
        }

        // Each missing view throws a NullPointerException naming the absent id's resource name.
        val fragmentContainerML = view.findViewById<FrameLayout?>(R.id.fragmentContainerML) ?:
        return throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fragmentContainerML)))

        val searchView = view.findViewById<SearchView?>(R.id.search_view) ?:
        return throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.search_view)))

        val viewHandler = view.findViewById<AppHandlerView?>(R.id.viewHandler) ?:
        return throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.viewHandler)))

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentMarkterritoryContainerBinding(
            view as ConstraintLayout,
            fragmentContainerML,
            searchView,
            viewHandler
        )
    }
}
