/*
 * Pairs a main explore tab with optional sub-tabs, null by default.
 */
package app.explore.details.model

import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab

data class ExploreDetailsContainerMenu(
        val mainCategory: ExploreTab,
        val subCategories: List<ExploreTab>? = null
)
