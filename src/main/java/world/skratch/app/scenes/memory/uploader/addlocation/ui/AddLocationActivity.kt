/*
 * Shows a searchable list of countries and hands the picked territory name back to the calling
 * screen as an activity result. Dependencies are injected in onPreCreate, and the view model and
 * list are built in setupViews. onContentReady wires the search box to the view model and renders
 * the view model's country states into the list. Every exit path sets a result code before calling
 * finish.
 */
package world.skratch.app.scenes.memory.uploader.addlocation.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.ui.view.setupWindow
import app.ui.view.observe
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.databinding.ActivityAddLocationBinding
import app.divider.PaleBlueDividerDecoration
import app.memory.uploader.addlocation.adapter.CountryAdapter
import app.memory.uploader.addlocation.state.CountriesState
import app.inject.listing.AddLocationViewModel
import app.ui.base.BaseViewBindingActivity
import app.injection.viewmodels.ViewModelFactory
import world.skratch.app.ui.view.recordCoordinates
import app.ui.view.showGone
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The activity's result is the only output: RESULT_OK with the name, RESULT_FIRST_USER from back,
 * or RESULT_CANCELED from close.
 */
class AddLocationActivity : BaseViewBindingActivity<ActivityAddLocationBinding>()  {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val bindingInflater: (LayoutInflater) -> ActivityAddLocationBinding =
        ActivityAddLocationBinding::inflate

    lateinit var viewModel: AddLocationViewModel

    companion object {
        private val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }

    /**
     * A tapped row puts its name under "key_territory_name", the same key
     * UploaderContainerActivity reads from its own intent.
     */
    val locationAdapter = CountryAdapter { territoryName ->
        val resultIntent = Intent()
        resultIntent.putExtra("key_territory_name", territoryName)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onPreCreate() {
        // Injection must happen before setupViews reads viewModelFactory, or the lateinit access
        // throws.
        AndroidInjection.inject(this)
        setupWindow()
    }

    override fun setupViews() {
        // viewModel is lateinit and is only assigned here, so onContentReady must run after
        // setupViews.
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(AddLocationViewModel::class.java)

        binding.rootLayout.recordCoordinates()

        binding.recyclerView.apply {
            addItemDecoration(
                PaleBlueDividerDecoration(
                    context,
                    context.resources.getDimension(R.dimen.appMargin24).toInt()
                )
            )
            adapter = locationAdapter
        }
    }

    override fun onContentReady() {
        binding.imgBack.onClick { setResult(RESULT_FIRST_USER) ; finish() }
        binding.imgClose.onClick { setResult(DEFAULT_RESULT) ; finish() }

        // Each query change stores the text in the view model and triggers a reload, passing it
        // 400.
        binding.searchView.onQueryListener = { s ->
            viewModel.apply {
                searchQuery = s
                loadCountries(400)
            }
        }

        // The progress bar call runs first for every state; only Idle overrides it with
        // showGone(true), so a Loaded state keeps the earlier showGone(false).
        observe(viewModel.countries) { state ->
            binding.progressBar.showGone(false)
            when (state) {
                is CountriesState.Idle -> binding.progressBar.showGone(true)
                is CountriesState.Loaded -> {
                    val countries = state.territories

                    locationAdapter.apply {
                        this.countries = countries
                        notifyDataSetChanged()
                    }

                    // An empty result list toggles tvEmpty through showGone(true).
                    binding.tvEmpty.showGone(countries.isEmpty())
                }
            }
        }
    }
}
