/*
 * Returns whatever newExploreDetailsFragment builds from the given explore-details parameters,
 * passing them through untouched.
 */
package util.common.helpers.coroutines

import app.explore.details.model.ExploreDetailsParams
import common.util.newExploreDetailsFragment

object CoroutineUtils {
    fun newExploreFragment(params: ExploreDetailsParams) = newExploreDetailsFragment(params)
}
