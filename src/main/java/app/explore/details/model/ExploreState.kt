/*
 * States of explore info loading; Loaded can hold null info, apart from Empty.
 */
package app.explore.details.model

import world.skratch.app.services.manager.explore.model.ExploreInfo

sealed class ExploreState {
    class Loaded(val exploreInfo: ExploreInfo?) : ExploreState()
    object Loading : ExploreState()
    object Empty : ExploreState()
    object Error : ExploreState()
}
