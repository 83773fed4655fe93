package world.skratch.app.scenes.explore.details.container.model

/** The explore params under the name the details screen imports. */
typealias ExploreDetailsParams = app.explore.details.model.ExploreDetailsParams
