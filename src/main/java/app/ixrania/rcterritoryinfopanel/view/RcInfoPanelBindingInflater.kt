/*
 * Builds FragmentRcInfoPanelBinding by hand. It inflates fragment_rc_info_panel without attaching
 * it, adds it to the parent if asked, finds each required child view by id and passes them all to
 * the binding constructor. A missing child ends the call through missingId, which throws instead
 * of returning a partial binding.
 */
package app.ixrania.rcterritoryinfopanel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.databinding.FragmentRcInfoPanelBinding
import world.skratch.app.R
import world.skratch.app.scenes.view.AppHandlerView
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText

/**
 * Implements the three-argument function type, so the object itself can be handed over wherever a
 * binding inflater function is expected, as RcInfoPanelFragment does.
 */
object RcInfoPanelBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentRcInfoPanelBinding {
    override fun invoke(pLayoutInflater: LayoutInflater, pParent: ViewGroup?, pAttachToParent: Boolean): FragmentRcInfoPanelBinding {
        // Inflated with attachToParent false, so the returned view is the layout root and not the
        // parent; attaching is done by hand below.
        val root = pLayoutInflater.inflate(R.layout.fragment_rc_info_panel, pParent, false)
        if (pAttachToParent) {
            // The parent is asserted non-null here, so passing true with a null parent throws.
            pParent!!.addView(root)
        }
        // Each lookup casts to a nullable type and falls back to missingId, whose Nothing return
        // type lets the elvis end the function.
        val btnBack = root.findViewById(R.id.btn_back) as TextView? ?: return missingId(root, R.id.btn_back)

        val buttonVisited = root.findViewById(R.id.button_visited) as VisitedStateButtonWithText? ?: return missingId(root, R.id.button_visited)

        val buttonWantVisit = root.findViewById(R.id.button_want_visit) as VisitedStateButtonWithText? ?: return missingId(root, R.id.button_want_visit)

        // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
        val rootLayout = root as FrameLayout

        val imgOutline = root.findViewById(R.id.img_outline) as ImageView? ?: return missingId(root, R.id.img_outline)

        val tvName = root.findViewById(R.id.tv_name) as TextView? ?: return missingId(root, R.id.tv_name)

        val tvParentName = root.findViewById(R.id.tv_parent_name) as TextView? ?: return missingId(root, R.id.tv_parent_name)

        val handlerView = root.findViewById(R.id.viewHandler) as AppHandlerView? ?: return missingId(root, R.id.viewHandler)

        // Argument order must match the binding constructor; rootLayout fills both root and container
        // slots.
        return FragmentRcInfoPanelBinding(rootLayout, btnBack, buttonVisited, buttonWantVisit, rootLayout, imgOutline, tvName, tvParentName, handlerView)
    }

    /**
     * Turns the id into its resource name for the message, then throws; it never returns normally.
     */
    private fun missingId(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
