package common.util

import androidx.core.os.bundleOf
import app.explore.details.container.ExploreDetailsFragment
import app.explore.details.model.ExploreDetailsParams

/** The explore details sheet for the place of [params]. */
fun newExploreDetailsFragment(params: ExploreDetailsParams) =
    ExploreDetailsFragment().apply { arguments = bundleOf("key_params" to params) }
