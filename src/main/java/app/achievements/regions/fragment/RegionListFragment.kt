/*
 * Hosts a three-column grid of region achievements. onViewReady attaches a GridLayoutManager whose
 * span lookup asks the adapter for each position's view type, so headers fill a row and region
 * cells take one column. The adapter is attached after that. The binding factory inflates the
 * layout and fails at once, naming the missing resource, if the empty view or the recycler view is
 * absent.
 */
package app.achievements.regions.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.achievements.regions.adapter.RegionListAdapter
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.R
import world.skratch.app.databinding.FragmentAchievementsRegionListBinding
import app.achievements.regionscities.container.model.AchievementRcItem
import world.skratch.app.scenes.view.AppEmptyView

class RegionListFragment : BaseViewBindingFragment<FragmentAchievementsRegionListBinding>() {
    override val bindingInflater = RegionListBindingFactory

    var regions: List<AchievementRcItem>? = null

    /**
     * Created together with the fragment rather than with its view, so the span lookup below can
     * read it directly whenever a row is measured.
     */
    val adapter = RegionListAdapter()

    override fun onDestroyViewCleanup() {
    }

    override fun onViewReady() {
        val lm = GridLayoutManager(
            requireContext(),
            3
        )
        // Region cells take one of the three columns, headers span the full row
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A header returns 3 and fills its row, while each region returns 1, so three regions
            // share one row.
            override fun getSpanSize(position: Int) =
                if (adapter.getItemViewType(position) == 1) {
                    1
                } else {
                    3
                }
        }
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    object RegionListBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAchievementsRegionListBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentAchievementsRegionListBinding {
            // Inflated unattached so that attaching depends only on attachToParent, and in that
            // case container must be non-null.
            val root = inflater.inflate(R.layout.fragment_achievements_region_list, container, false)
            if (attachToParent) {
                container!!.addView(root)
            }

            val emptyView = root.findViewById<View>(R.id.empty_view)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.empty_view)
                    // Building the message from the resource name makes a layout without this ID
                    // fail with a readable error.
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val recyclerView = root.findViewById<View>(R.id.recycler_view)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.recycler_view)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            // These casts require the root to be a ConstraintLayout and the found views to be an
            // AppEmptyView and a RecyclerView; any other type throws ClassCastException.
            return FragmentAchievementsRegionListBinding(root as ConstraintLayout, emptyView as AppEmptyView, recyclerView as RecyclerView)
        }
    }
}
