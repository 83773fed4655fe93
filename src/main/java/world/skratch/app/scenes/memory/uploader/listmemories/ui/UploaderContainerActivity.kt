/*
 * Hosts the uploader, with a view pager of upload pages, a horizontal strip of recent memories and
 * reactions to upload events. Injected adapters and the view model are set up in setupViews. Two
 * LiveData-style streams are observed in onContentReady: one feeds the recent list, and one drives
 * a toast, a tooltip or a fragment swap. A territory name passed under "key_territory_name"
 * preselects a country and opens the second page.
 */
package world.skratch.app.scenes.memory.uploader.listmemories.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.getColorCompat
import app.ui.view.setupWindow
import common.android.ext.util.mapIntent
import app.ui.view.observe
import common.android.ext.util.showShortToast
import world.skratch.app.R
import world.skratch.app.databinding.ActivityUploaderContainerBinding
import world.skratch.app.feature.memory.uploader.listmemories.adapter.RecentMemoriesAdapter
import world.skratch.app.feature.memory.uploader.listmemories.adapter.UploaderPagerAdapter
import app.memory.uploader.media.model.UploadState
import world.skratch.app.feature.memory.uploader.listmemories.viewmodel.UploaderViewModel
import world.skratch.app.feature.places.countrylist.ui.toBoldSpannable
import app.ui.unlock.onboarding.UnlockOnboardingFragment
import app.ui.base.BaseViewBindingActivity
import app.injection.viewmodels.ViewModelFactory
import world.skratch.app.ui.view.recordCoordinates
import app.ui.view.showTooltipAbove
import app.ui.view.showGone
import dagger.android.AndroidInjection
import javax.inject.Inject

class UploaderContainerActivity : BaseViewBindingActivity<ActivityUploaderContainerBinding>() {

    @Inject
    lateinit var pagerAdapter: UploaderPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val bindingInflater: (LayoutInflater) -> ActivityUploaderContainerBinding =
        ActivityUploaderContainerBinding::inflate

    lateinit var viewModel: UploaderViewModel

    companion object {
        private const val DEFAULT_TAB  = 0
    }

    /**
     * Tapping a recent memory starts whatever intent mapIntent builds from it.
     */
    val recentAdapter = RecentMemoriesAdapter { startActivity(mapIntent(it)) }

    override fun onPreCreate() {
        AndroidInjection.inject(this)
        setupWindow()
    }

    override fun setupViews() {
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(UploaderViewModel::class.java)

        binding.rootLayout.recordCoordinates()

        binding.videosViewPager.adapter = pagerAdapter

        binding.recentRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                this@UploaderContainerActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = recentAdapter
        }

        // The tab view is bound to the same pager so that the tabs and pages stay in step.
        binding.tabView.viewPager = binding.videosViewPager

        // If the extra is absent, nothing is selected and the pager stays on its first page. If
        // the extra is present, DEFAULT_TAB + 1 = 1 scrolls to the second page with animation.
        intent.getStringExtra("key_territory_name")?.run {
            viewModel.selectCountry(this)
            binding.videosViewPager.setCurrentItem(DEFAULT_TAB + 1, true)
        }
    }

    override fun onContentReady() {
        observe(viewModel.recentMemories) { memories ->
            memories?.also {
                binding.recentRecyclerView.showGone(memories.size > 0)
                recentAdapter.items = memories
                recentAdapter.notifyDataSetChanged()
            }
        }

        observe(viewModel.events) { event ->

            when (event) {
                is UploadState.Uploaded -> {
                    // A null media object in the event shows no toast.
                    event.media?.apply {
                        val resId = if (isPhoto) R.string.uploader_photo_added
                        else R.string.uploader_video_added

                        // The message is the localized "added" text plus a space and the territory
                        // name. The name is also passed separately to toBoldSpannable, and the
                        // toast stays up because autoHide is false.
                        showShortToast(
                            text = toBoldSpannable(
                                getString(resId) + " $territoryName",
                                territoryName
                            ),
                            iconTint = getColorCompat(R.color.turquoise),
                            icon = R.drawable.ic_tick,
                            autoHide = false
                        )
                    }
                }

                is UploadState.Pending -> {
                    binding.tooltipAnchor.showTooltipAbove(
                        binding.rootLayout,
                        getString(R.string.onboarding_uploader_tooltip)
                    )

                    // The flag is cleared right after the tooltip is shown, so later Pending
                    // events read a stored preference of false.
                    viewModel.preferences.showToolTipOnUploader = false
                }

                is UploadState.Failed -> {
                    // The three apply blocks all act on one transaction. The animations are set
                    // first because custom animations only apply to operations added after them,
                    // so placing them after replace would leave the swap unanimated.
                    supportFragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                        )
                    }?.apply {
                        // The boolean argument lets the onboarding fragment know it was opened
                        // from the uploader.
                        val args = Bundle()
                        args.putBoolean("key_show_from_uploader", true)
                        val authFragment =  UnlockOnboardingFragment()
                        authFragment.arguments = args
                        replace(android.R.id.content, authFragment)
                    }?.apply {
                        // Adding to the back stack lets the back button remove the fragment and
                        // reveal the uploader again.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }
}
