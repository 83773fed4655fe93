/*
 * Builds FragmentTerritoryInfoPanelBinding by hand from the fragment_territory_info_panel layout,
 * in the shape of the bindingInflater function the panel fragment uses. The layout is inflated
 * unattached and added to the parent only when asked. Every child the binding holds is then looked
 * up by id, and building fails as soon as one is absent.
 */
package territory.infopanel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import world.skratch.app.R
import world.skratch.app.databinding.FragmentTerritoryInfoPanelBinding
import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonIconText
import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonLived
import world.skratch.app.scenes.places.territoryinfopanel.view.TIButtonNoMemories
import world.skratch.app.scenes.view.AppHandlerView
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButtonWithText

object ViewBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTerritoryInfoPanelBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTerritoryInfoPanelBinding {
        // Inflates without attaching and adds the root afterwards. A call with attachToParent true
        // therefore needs a non-null parent, or the !! throws.
        val root = inflater.inflate(R.layout.fragment_territory_info_panel, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Looks up a child view that the layout must contain, failing with its resource name otherwise
        fun <T : View> requireView(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val rootView: LinearLayout = root as LinearLayout
        val actionLayout: FrameLayout = requireView(R.id.actionLayout)
        val btnBack: TextView = requireView(R.id.btn_back)
        val btnDisputed: TextView = requireView(R.id.btnDisputed)
        val btnLived: AppCompatImageView = requireView(R.id.btnLived)
        val buttonAddMemories: TIButtonIconText = requireView(R.id.buttonAddMemories)
        val buttonExplore: TIButtonIconText = requireView(R.id.buttonExplore)
        val buttonLived: TIButtonLived = requireView(R.id.buttonLived)
        val buttonNoMemories: TIButtonNoMemories = requireView(R.id.buttonNoMemories)
        val buttonVisited: VisitedStateButtonWithText = requireView(R.id.buttonVisited)
        val buttonWantVisit: VisitedStateButtonWithText = requireView(R.id.buttonWantVisit)
        val flagCard: CardView = requireView(R.id.flagCard)
        val imgFlag: ImageView = requireView(R.id.imgFlag)
        val llDisputedContainer: LinearLayout = requireView(R.id.llDisputedContainer)
        val memoriesButtonSpace: Space = requireView(R.id.memoriesButtonSpace)
        val memoryLayout: FrameLayout = requireView(R.id.memory_layout)
        val spaceTerritoryName: Space = requireView(R.id.spaceTerritoryName)
        // The field is named tvIxraNiaSwitcher but is found through the tv_regions_cities_switcher
        // id, so a search for either name alone misses the other.
        val tvIxraNiaSwitcher: TextView = requireView(R.id.tv_regions_cities_switcher)
        val tvTerritoryName: TextView = requireView(R.id.tvTerritoryName)
        val viewHandler: AppHandlerView = requireView(R.id.viewHandler)
        // Arguments are positional and must follow the order of the binding constructor's
        // parameters. The root LinearLayout fills two of those positions, so adding or reordering
        // a view means changing this call to match.
        return FragmentTerritoryInfoPanelBinding(
            rootView,
            actionLayout,
            btnBack,
            btnDisputed,
            btnLived,
            buttonAddMemories,
            buttonExplore,
            buttonLived,
            buttonNoMemories,
            buttonVisited,
            buttonWantVisit,
            rootView,
            flagCard,
            imgFlag,
            llDisputedContainer,
            memoriesButtonSpace,
            memoryLayout,
            spaceTerritoryName,
            tvIxraNiaSwitcher,
            tvTerritoryName,
            viewHandler
        )
    }
}
