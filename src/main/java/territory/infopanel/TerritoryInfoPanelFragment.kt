/*
 * Shows a bottom-sheet panel for one territory and redraws it from TerritoryInfoPanelViewModel's
 * countryInfo stream. The view model is created in onViewReady, and requestTerritoryInfo then
 * hands territoryId to its setup. Clicks either go to view-model methods or open other sheets
 * through MainActivity. Each countryInfo emission sets button visibility, active states and
 * animated heights, and a null emission dismisses the panel. When the view is destroyed, the
 * selected territory is cleared and the shared territoryInfoFragment reference is reset.
 */
package territory.infopanel

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.animation.getShortAnimationDuration
import app.ui.base.BaseSheetDialogFragment
import app.injection.viewmodels.ViewModelFactory
import app.core.view.bindRefresh
import app.ui.view.setHeight
import app.ui.view.showGone
import app.ui.view.show
import app.explore.details.model.ExploreDetailsParams
import app.places.countrylist.ui.territoryInfoFragment
import app.places.countrylist.ui.toggleRcTerritoryInfoPanel
import app.ui.disputed.DisputedInfoFragment
import app.scenes.territoryinfopanel.viewmodel.TerritoryInfoPanelViewModel
import app.ui.view.onClick
import app.ui.view.dpToPx
import app.util.inject
import app.ui.view.loadImage
import common.util.newExploreDetailsFragment
import app.ui.view.observe
import app.ui.view.getColorCompat
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentTerritoryInfoPanelBinding
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.PlaceType

class TerritoryInfoPanelFragment : BaseSheetDialogFragment<FragmentTerritoryInfoPanelBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: TerritoryInfoPanelViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTerritoryInfoPanelBinding = ViewBindingFactory
    override val sheetContainerView: View
        get() = binding.containerBottomSheet

    /**
     * Read only when requestTerritoryInfo runs setup, so a change made after that has no effect
     * until requestTerritoryInfo is called again.
     */
    var territoryId: String? = null

    override fun onPreAttach() {
        inject()
    }

    override fun onAnimationEnd() {
        viewModel.onShow()
    }

    /**
     * If the sheet animation has already started, the view model is told at once; otherwise the
     * onShow call comes from onAnimationEnd.
     */
    override fun onFragmentShown() {
        if (animationStarted) {
            viewModel.onShow()
        }
    }

    /**
     * Needs viewModelFactory, so the inject call in onPreAttach must already have run.
     */
    override fun onViewReady() {
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(TerritoryInfoPanelViewModel::class.java)

        // Passes false when the arguments or the key_show_back_button entry are missing.
        binding.btnBack?.showGone(arguments?.getBoolean("key_show_back_button") ?: false)

        val actionLayout = binding.actionLayout
        actionLayout.bindRefresh(action = ActionLayoutRefresher(this))
        requestTerritoryInfo()
    }

    /**
     * Animates from the view's current height to targetHeight and applies the height on every
     * frame; for example, 0 to dpToPx(48f) grows the row. With no context the duration is 0, so
     * the height jumps straight to the target.
     */
    private fun animateViewHeight(view: View, targetHeight: Float) {
        ObjectAnimator.ofFloat(view.height.toFloat(), targetHeight).apply {
            addUpdateListener {
                val animatedValue = animatedValue as Float
                view.setHeight(animatedValue.toInt())
            }
            duration = context?.getShortAnimationDuration()?.toLong() ?: 0L
        }.start()
    }

    /**
     * Does nothing until onViewReady has set the lateinit viewModel, so an early call does not
     * throw; onViewReady then makes this call itself.
     */
    fun requestTerritoryInfo() {
        if (::viewModel.isInitialized) {
            viewModel.setup(territoryId)
        }
    }

    /**
     * Clears the view model's place and the TERRITORY selection before the view goes away, then
     * drops the shared territoryInfoFragment reference after super has run.
     */
    override fun onDestroyView() {
        viewModel.placeId = null
        viewModel.markPlacesManager.selectPlace(null, PlaceType.TERRITORY)

        super.onDestroyView()
        territoryInfoFragment = null
    }

    override fun onDestroyViewCleanup() {

    }

    override fun onPostViewCreated() {

        binding.btnBack.onClick {
            viewModel.placeId = null
            viewModel.markPlacesManager.selectPlace(null, PlaceType.TERRITORY)
            activity?.supportFragmentManager?.popBackStack()
        }
        // Resets the shared reference before toggling, and hands over the current placeId, which
        // may be null.
        binding.tvIxraNiaSwitcher.onClick(true) {
            territoryInfoFragment = null
            activity?.let { toggleRcTerritoryInfoPanel(it, viewModel.placeId) }
        }
        binding.buttonVisited.onClick(true) {
            viewModel.onVisitedClicked()
        }
        binding.buttonWantVisit.onClick(true) {
            viewModel.onWantVisitClicked()
        }
        binding.btnLived.onClick(true) {
            viewModel.onWilClicked()
        }
        binding.buttonLived.onClick(true) {
            viewModel.onWilClicked()
        }
        // The uploader gets the territory name from the latest countryInfo, or null if nothing has
        // been emitted yet.
        binding.buttonAddMemories.onClick {
            val placeId = viewModel.countryInfo.value?.territoryName
            (activity as? MainActivity)?.openUploader(placeId)
        }
        binding.buttonExplore.onClick {
            // Does nothing while placeId is null.
            val id = viewModel.placeId ?: return@onClick
            (activity as? MainActivity)?.showBottomSheetFragment(
                newExploreDetailsFragment(ExploreDetailsParams(id)),
                true
            )
        }
        binding.btnDisputed.onClick {
            val id = viewModel.placeId ?: return@onClick
            (activity as? MainActivity)?.showBottomSheetFragment(
                DisputedInfoFragment().apply {
                    // The disputed-info sheet reads the territory id from its arguments under
                    // key_territory_id.
                    val bundle = Bundle()
                    bundle.putString("key_territory_id", id)
                    arguments = bundle
                },
                true
            )
        }

        // Runs on every emission and rebuilds the whole panel state from info; a null value closes
        // the panel.
        observe(viewModel.countryInfo) { info ->

            if (info == null) {
                dismiss()
                return@observe
            }

            binding.btnDisputed.showGone(info.isDisputed)
            binding.tvTerritoryName.text = info.territoryName

            binding.imgFlag.loadImage(info.flagAssetName, R.drawable.ic_flag_placeholder)

            // Only one of these three flags can be true; any other visitedState leaves all three
            // false.
            val isVisited = info.visitedState == VisitedState.VISITED
            val isWantVisit = info.visitedState == VisitedState.WANT_VISIT
            val isWil = info.visitedState == VisitedState.WIL

            binding.buttonVisited.setActive(isVisited)
            binding.buttonWantVisit.setActive(isWantVisit)
            binding.btnLived.show(isVisited, animate = true)
            binding.buttonLived.show(isWil, animate = true)

            // For the current country the visited and want-visit buttons are hidden, and
            // buttonLived grows to 56dp only for WIL. Otherwise buttonLived stays at 56dp, and the
            // visited and want-visit buttons hide while WIL is set.
            if (info.isCurrentCountry) {
                binding.buttonVisited.showGone(false)
                binding.buttonWantVisit.showGone(false)
                animateViewHeight(binding.buttonLived, requireContext().dpToPx(if (isWil) 56f else 0f))
            } else {
                binding.buttonVisited.show(!isWil, animate = true)
                binding.buttonWantVisit.show(!isWil, animate = true)
                binding.buttonLived.setHeight(requireContext().dpToPx(56f).toInt())
            }

            // The add-memories tint uses the WIL colour only for WIL and the visited colour in
            // every other case.
            binding.buttonAddMemories.tintColor = requireContext().getColorCompat(if (isWil) R.color.colorWIL else R.color.colorVisited)

            // At most one of the two memory buttons shows, and neither shows unless the state is
            // visited or WIL.
            binding.buttonAddMemories.showGone(info.hasMemories && (isVisited || isWil))
            binding.buttonNoMemories.showGone(!info.hasMemories && (isVisited || isWil))

            // WANT_VISIT still opens the memory row to 48dp even though both memory buttons stay
            // hidden.
            animateViewHeight(binding.memoryLayout, if (isVisited || isWantVisit || isWil) requireContext().dpToPx(48f) else 0f)

            if (info.isCurrentCountry) {
                animateViewHeight(binding.memoriesButtonSpace, requireContext().dpToPx(if (isWil) 12f else 0f))
            } else {
                animateViewHeight(binding.memoriesButtonSpace, requireContext().dpToPx(12f))
            }

            // Explore shows only for visited or want-visit: for example, WANT_VISIT gives a 48dp
            // height and WIL collapses it to 0.
            binding.buttonExplore.show(isWantVisit || isVisited)
            val height = if (isWantVisit || isVisited) requireContext().dpToPx(48f) else 0f
            animateViewHeight(binding.buttonExplore, height)
        }
    }
}
