package world.skratch.app.scenes.explore.details.container.tabs.model

/** The tab model under the name its callers import. */
typealias ExploreTab = world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem
