/*
 * Options for opening explore details for one place. Only placeId is required, and every flag has
 * a default, so callers set just the ones that differ. Being Serializable, it can be passed
 * through a Bundle.
 */
package app.explore.details.model

import java.io.Serializable

data class ExploreDetailsParams(
        val placeId: String,
        val isDefaultCovid: Boolean = false,
        val isSwipeableViewPagers: Boolean = true,
        val isVisibleTabBars: Boolean = true,
        val isTerritorySwitchEnabled: Boolean = true,
        val isViewOnMapVisible: Boolean = true,
        val fromSearch: Boolean = false,
        val skipAnimation: Boolean = false,
        val fromMap: Boolean = false,
        val fromDeeplink: Boolean = false,
        val hideSupportSection: Boolean = false,
        val isTopPaddingNeeded: Boolean = false,
        val hasSubTabs: Boolean = true,
): Serializable
