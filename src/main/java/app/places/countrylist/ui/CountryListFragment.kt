/*
 * Shows the country list driven by CountryListViewModel's state. Tab, search and memories-toggle
 * handlers each write a filter field on the view model, then call filter(). The observer in
 * onPostViewCreated resets the empty-state views, then shows the ones the state calls for and
 * submits items to TerritoryListAdapter. Loaded items go through a posted ShowItemsRunnable
 * instead of being submitted directly. onPreAttach must inject before onViewReady builds the view
 * model, and onViewReady must run before onPostViewCreated, whose handlers read it.
 */
package app.places.countrylist.ui

import app.ui.view.onClick
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.ixralio.ui.MainControllerFragment
import app.di.provider.sessions.CountryListViewModel
import app.injection.viewmodels.ViewModelFactory
import app.marklocation.showMarkLocationFragment
import app.places.countrylist.model.CountryListItem
import app.places.countrylist.model.CountryListState
import app.search.EmptyState
import app.ui.base.BaseViewBindingFragment
import app.ui.territory.callbacks.TerritoryListener
import app.ui.view.showGone
import app.util.createTerritoryIntent
import app.ui.view.getColorCompat
import app.ui.view.hideKeyboard
import app.util.inject
import app.ui.view.observe
import app.uploader.memories.ui.requestPermissions
import countrylist.view.TerritoryActionListener
import countrylist.view.TerritoryListAdapter
import permission.request.PermissionRequester
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentCountryListBinding
import world.skratch.app.scenes.main.container.ui.MainActivity

class CountryListFragment :
    BaseViewBindingFragment<FragmentCountryListBinding>() {

    /**
     * Assigned in onViewReady; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CountryListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCountryListBinding =
        FragmentCountryListBinding::inflate

    /**
     * Internal so ShowItemsRunnable can submit Loaded items to this adapter.
     */
    internal val countryAdapter = TerritoryListAdapter(object : TerritoryActionListener {
        override fun onItemClick(country: CountryListItem) {
            // A country with at least one memory opens its territory screen; with zero memories
            // the parent page is switched and the activity shows the territory info panel.
            if (country.memoryCount > 0) {
                startActivity(activity?.createTerritoryIntent(country.countryCode))
            } else {
                (parentFragment as? MainControllerFragment)?.onPageChanged(false)
                activity?.showTerritoryInfoPanel(country.countryCode)
            }
        }

        // Stores the toggle state and re-runs filtering so the new flag takes effect.
        override fun onMemoriesToggled(isSelected: Boolean) {
            viewModel.includeAllTerritories = isSelected
            viewModel.filter()
        }

        override fun onAddMemoryClick(country: CountryListItem) {
            (activity as? MainActivity)?.openUploader(country.territoryName)
        }
    })

    /**
     * State observation is switched on only once the enter animation has finished.
     */
    override fun onAnimationEnd() {
        viewModel.setObserving(true)
    }

    override fun onPreAttach() {
        // Fills viewModelFactory and permissionChecker, which onViewReady and the permission
        // handlers need.
        inject()
    }

    override fun onViewReady() {
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CountryListViewModel::class.java)

        setHostVisibility(false)


        binding.recyclerView.adapter = countryAdapter
        // Buttons on the permission/empty view are routed to emptyActionListener by EmptyState.
        binding.locationPermissionView.actionClickListener = emptyActionListener

        val emptyListText = getString(R.string.list_countries_empty_list)
        val context = requireContext()
        // Each icon label is replaced by its drawable at its first case-insensitive match; for a
        // label found at index 10 with length 4, the span covers 10 to 14.
        val emptyListSpannable = SpannableString(emptyListText).apply {
            listOf(
                getString(R.string.list_countries_icon_plus) to R.drawable.ic_icon_plus,
                getString(R.string.list_countries_icon_heart) to R.drawable.ic_icon_heart,
            ).forEach {
                setSpan(
                    ImageSpan(context, it.second),
                    emptyListText.indexOf(it.first, ignoreCase = true),
                    emptyListText.indexOf(it.first, ignoreCase = true) + it.first.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val wantToVisit = getString(R.string.map_view_want_to_visit)
        val turquoise = requireContext().getColorCompat(R.color.turquoise)
        val colorSpan = ForegroundColorSpan(turquoise)
        // ImageSpans leave the characters unchanged, so indices in this plain text still line up
        // with emptyListSpannable.
        val spannedText = emptyListSpannable.toString()
        // Colours the first case-insensitive occurrence of the want-to-visit phrase turquoise.
        emptyListSpannable.setSpan(
            colorSpan,
            spannedText.indexOf(wantToVisit, ignoreCase = true),
            spannedText.indexOf(wantToVisit, ignoreCase = true) + wantToVisit.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvListEmpty.text = emptyListSpannable

        binding.tvEmptyMessage.text = getString(R.string.list_countries_empty_message)
            .toItalicSpannable(getString(R.string.map_view_visited))
    }

    override fun onPostViewCreated() {
        binding.contentLayout2.setOnClickListener(NoOpClickListener)

        // Tab position 0 means visited only; any other position, such as 1, sets visitedOnly to
        // false.
        binding.tabLayout.onPositionChangedListener = {
            viewModel.visitedOnly = (it == 0)
            viewModel.filter()
        }

        binding.searchView.listener = object : TerritoryListener {
            override fun onTerritoryIdSelected(name: String) {
                // Selecting a territory in search becomes the query, then the list is re-filtered.
                viewModel.searchQuery = name
                viewModel.filter()
            }

            override fun onDismissed() {
                activity?.showMarkLocationFragment()
            }
        }

        // Every emission first clears the empty state and hides both empty views, so only the
        // branch for the current state turns its view back on.
        observe(viewModel.state) { state ->
            binding.locationPermissionView.emptyState = null
            binding.emptyListContainer.showGone(false)
            binding.tvSearchEmpty.showGone(false)

            when (state) {
                is CountryListState.Loaded -> binding.recyclerView.apply {
                    // Loaded items are submitted from a runnable posted to the RecyclerView's
                    // queue rather than inside this observer call.
                    post(ShowItemsRunnable(this@CountryListFragment, state))
                }
                is CountryListState.Empty -> {
                    // Empty still submits its items while the permission view shows the given
                    // empty state.
                    binding.locationPermissionView.emptyState = state.emptyState
                    countryAdapter.submitList(state.items)
                }
                is CountryListState.Filtered -> {
                    // Filtered turns the empty-list container back on alongside its items.
                    binding.emptyListContainer.showGone(true)
                    countryAdapter.submitList(state.items)
                }
                is CountryListState.SearchResult -> {
                    // SearchResult turns the search-empty text back on alongside its items.
                    binding.tvSearchEmpty.showGone(true)
                    countryAdapter.submitList(state.items)
                }
            }
        }
    }

    private val emptyActionListener: (EmptyState?) -> Unit = {
        when (it) {
            // Only two states act: location permission starts a request for this fragment, and
            // NEW_SEARCH hides the keyboard; others are ignored.
            EmptyState.LOCATION_PERMISSION -> {
                permissionChecker.requestLocationPermission(this)
            }
            EmptyState.NEW_SEARCH -> {
                activity?.hideKeyboard()
            }
            else -> {
                // Not applicable
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions from the result are handed back to permissionChecker together with this
        // fragment.
        permissionChecker.requestPermissions(
            this,
            permissions
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {
        // Nothing to do for this screen.
    }

    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Consumes clicks on the root view without any action.
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
