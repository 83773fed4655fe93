/*
 * Shows the territories of one world region as a three-column grid under a header made of a title,
 * an outline image and a progress text, with a tab that switches between count and percent. The
 * fragment is injected in onPreAttach. onViewReady then gets the view model, builds the grid and
 * adapter, and starts setup with the region id taken from the arguments. onPostViewCreated wires
 * the close, back and tab actions and observes the state, and it relies on the lateinit viewModel
 * and listAdapter already being assigned. Every Ratio state refreshes the count text and the
 * display mode, and when it carries initial data it also rebuilds the header, the list and the
 * empty state.
 */
package app.achievements.territories.fragment

import app.ui.view.inflate
import achievements.territories.model.TerritoryUiState
import achievements.territories.ui.TerritoryAdapter
import achievements.territories.viewmodel.AchievementsTerritoriesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.achievements.territory.AchievementsFragment
import app.achievements.ui.ProgressDisplayMode
import app.injection.viewmodels.ViewModelFactory
import app.search.EmptyState
import app.ui.base.BaseViewBindingFragment
import app.ui.view.showGone
import app.util.inject
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick
import kotlinx.coroutines.launch
import world.skratch.app.R
import world.skratch.app.databinding.FragmentAchievementsTerritoriesBinding
import world.skratch.app.scenes.achievements.main.ui.AchievementsActivity
import world.skratch.app.scenes.view.AppEmptyView
import world.skratch.app.scenes.view.button.AppCloseButton
import world.skratch.app.scenes.view.button.AppRoundedStrokeBackButton
import world.skratch.app.scenes.view.tabbar.IconTabView
import com.bumptech.glide.RequestManager
import javax.inject.Inject

class TerritoriesFragment : BaseViewBindingFragment<FragmentAchievementsTerritoriesBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAchievementsTerritoriesBinding =
        TerritoriesBindingFactory

    /**
     * Filled by inject() in onPreAttach, which must happen before onViewReady reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var glide: RequestManager

    /**
     * Assigned in onViewReady. TerritorySpanSizeLookup and the state observer both read it, so
     * neither may run before that assignment.
     */
    lateinit var listAdapter: TerritoryAdapter

    lateinit var viewModel: AchievementsTerritoriesViewModel

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated.
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )
            .get(AchievementsTerritoriesViewModel::class.java)

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                3
            ).apply {
                // The lookup gives a header all three spans and a territory cell one span, based
                // on the adapter's view type.
                spanSizeLookup = TerritorySpanSizeLookup(this@TerritoriesFragment)
            }
            listAdapter = TerritoryAdapter(
                glide
            ) { territoryId ->
                (activity as? AchievementsActivity)?.let { achievementsActivity ->
                    val fragment = AchievementsFragment()
                    // Reached only when the host is an AchievementsActivity; under any other
                    // activity the tap does nothing. The tapped id is passed on under
                    // key_territory_id.
                    val bundle = Bundle()
                    bundle.putString(
                        "key_territory_id",
                        territoryId
                    )
                    fragment.arguments = bundle
                    achievementsActivity.showFragment(
                        fragment
                    )
                }
            }
            adapter = listAdapter
        }

        // This reads the key that newInstance writes. If the argument is missing, the !! throws,
        // so the fragment must be created with that bundle entry.
        val key = arguments?.getString(
            "key_worldregion"
        )!!
        // setup runs in the view model's scope, so it keeps going across view recreation and stops
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.setup(
                key
            )
        }
    }

    override fun onPostViewCreated() {
        binding.imgClose.onClick {
            // Close finishes the whole activity, while back only pops the fragment back stack.
            activity?.finish()
        }
        binding.imgBack.onClick {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Page 0 selects number mode and any other page selects percent. The mode is set before
        // loadData so that the reload sees the new value.
        binding.ratioTabView.onPageChangedListener = { page ->
            viewModel.mode = if (page == 0) {
                ProgressDisplayMode.MODE_NUMBER
            } else {
                ProgressDisplayMode.MODE_PERCENT
            }
            viewModel.viewModelScope.launch {
                viewModel.loadData()
            }
        }

        observe(
            viewModel.state
        ) { state ->
            if (state is TerritoryUiState.Ratio) {
                // When initialData is null, only the ratio text and the display mode below are
                // refreshed, and the earlier header and list stay as they were.
                state.initialData?.let { initialData ->
                    binding.tvTitle.text = initialData.title
                    binding.imgCountryOutline.loadImage(
                        initialData.worldRegionOutlineRes,
                        fitCenter = true
                    )
                    // The outline margins from the data are applied as padding on the image, which
                    // places each region's outline inside the same view.
                    binding.imgCountryOutline.setPadding(
                        initialData.outlineLeftMargin,
                        initialData.outlineTopMargin,
                        initialData.outlineRightMargin,
                        initialData.outlineBottomMargin
                    )
                    listAdapter.items = initialData.itemList
                    listAdapter.notifyDataSetChanged()

                    // A null or empty list shows the achievements empty state, and a null state
                    // clears it. The tab view's visibility follows the negated test.
                    binding.emptyView.emptyState =
                        if (initialData.itemList.isNullOrEmpty()) {
                            EmptyState.ACHIEVEMENTS_EMPTY
                        } else {
                            null
                        }
                    binding.ratioTabView.showGone(
                        !initialData.itemList.isNullOrEmpty()
                    )
                }

                binding.tvCountRatio.text = state.ratioText

                // The adapter is notified again so that rows bind with the new mode even when
                // initialData was null.
                listAdapter.displayMode = state.ratioMode
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    object TerritoriesBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAchievementsTerritoriesBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean
        ): FragmentAchievementsTerritoriesBinding {
            // Inflated unattached so that attaching depends only on attachToParent, and then
            // container must be non-null.
            val root = inflater.inflate(R.layout.fragment_achievements_territories, container, false)
            if (attachToParent) {
                container!!.addView(root)
            }

            val emptyView = root.findViewById<View>(R.id.emptyView)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.emptyView)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val backButton = root.findViewById<View>(R.id.imgBack)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.imgBack)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val closeButton = root.findViewById<View>(R.id.imgClose)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.imgClose)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val imageView = root.findViewById<View>(R.id.imgCountryOutline)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.imgCountryOutline)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val tabView = root.findViewById<View>(R.id.ratioTabView)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.ratioTabView)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val recyclerView = root.findViewById<View>(R.id.recyclerView)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.recyclerView)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val titleView = root.findViewById<View>(R.id.tvCountRatio)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.tvCountRatio)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            val subtitleView = root.findViewById<View>(R.id.tvTitle)
                ?: run {
                    val missingId = root.resources.getResourceName(R.id.tvTitle)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }

            // Each cast requires the layout to declare the matching view type, and any mismatch
            // throws ClassCastException. tvCountRatio fills the titleView slot and tvTitle fills
            // the subtitleView slot.
            return FragmentAchievementsTerritoriesBinding(root as ConstraintLayout, emptyView as AppEmptyView, backButton as AppRoundedStrokeBackButton, closeButton as AppCloseButton, imageView as ImageView, tabView as IconTabView, recyclerView as RecyclerView, titleView as TextView, subtitleView as TextView)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Stores the world region id under the key that onViewReady reads back with !!.
         */
        fun newInstance(worldRegionId: String) = TerritoriesFragment().apply {
            arguments = Bundle().apply { putString("key_worldregion", worldRegionId) }
        }
    }
}
