/*
 * Builds the view binding for the territory info panel by hand. The layout is inflated detached
 * and added to the container only when asked. Each required child is then looked up by ID in a
 * fixed order, and the first one not found stops the chain with an exception naming that ID's
 * resource. One shared instance serves as the inflate function for the binding.
 */
package app.territory.info

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import world.skratch.app.R
import world.skratch.app.databinding.FragmentRcTerritoryInfoPanelBinding
import world.skratch.app.scenes.view.AppHandlerView
import world.skratch.app.scenes.view.SearchView

/**
 * Implements the three-argument inflate function type directly, so the instance can be passed
 * wherever such a lambda is expected. The private constructor leaves the companion's instance as
 * the only one.
 */
class BindingInflater private constructor() :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentRcTerritoryInfoPanelBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentRcTerritoryInfoPanelBinding {
        // Inflating with attachToRoot false returns the layout's own root view rather than the
        // container, and both the lookups and the later cast rely on that.
        val root = inflater.inflate(
            R.layout.fragment_rc_territory_info_panel,
            container, false
        )
        if (attachToParent) {
            // When attaching is requested the container must be non-null; a null container with
            // attachToParent true throws here.
            container!!.addView(root)
        }
        // Holds the ID of the most recent lookup, so that when the chain fails the exception
        // message names the view that was not found.
        var i = R.id.btn_close
        val btnClose = root.findViewById<ImageView?>(i)

        if (btnClose != null) {
            i = R.id.btn_world_switcher
            val btnWorldSwitcher = root.findViewById<TextView?>(i)

            if (btnWorldSwitcher != null) {
                i = R.id.card_flag
                val cardFlag = root.findViewById<CardView?>(i)

                if (cardFlag != null) {
                    i = R.id.containerIxraNiaPager
                    val containerIxraNiaPager = root.findViewById<FrameLayout?>(i)

                    if (containerIxraNiaPager != null) {
                        i = R.id.contentLayoutCRP
                        val contentLayoutCRP = root.findViewById<ConstraintLayout?>(i)

                        if (contentLayoutCRP != null) {
                            i = R.id.img_flag
                            val imgFlag = root.findViewById<ImageView?>(i)

                            if (imgFlag != null) {
                                i = R.id.img_search_minimized
                                val imgSearchMinimized = root.findViewById<ImageView?>(i)

                                if (imgSearchMinimized != null) {
                                    // The layout root is assumed to be a ConstraintLayout. Any
                                    // other root type fails this cast with a ClassCastException
                                    // rather than the missing-view message.
                                    val rootLayout = root as ConstraintLayout
                                    i = R.id.search_view
                                    val searchView = root.findViewById<SearchView?>(i)

                                    if (searchView != null) {
                                        i = R.id.tv_territory_name
                                        val tvTerritoryName = root.findViewById<TextView?>(i)

                                        if (tvTerritoryName != null) {
                                            i = R.id.viewHandler
                                            val viewHandler = root.findViewById<AppHandlerView?>(i)

                                            if (viewHandler != null) {
                                                // The root layout is passed in two constructor
                                                // positions, first and ninth, so the binding exposes
                                                // the same view under both.
                                                return FragmentRcTerritoryInfoPanelBinding(
                                                    rootLayout,
                                                    btnClose,
                                                    btnWorldSwitcher,
                                                    cardFlag,
                                                    containerIxraNiaPager,
                                                    contentLayoutCRP,
                                                    imgFlag,
                                                    imgSearchMinimized,
                                                    rootLayout,
                                                    searchView,
                                                    tvTerritoryName,
                                                    viewHandler,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the stored ID back into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(i)))
    }

    companion object {
        val instance: BindingInflater = BindingInflater()
    }
}
