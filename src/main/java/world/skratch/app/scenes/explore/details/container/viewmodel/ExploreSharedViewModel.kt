package world.skratch.app.scenes.explore.details.container.viewmodel

/** The shared explore view model under the name the transport tab imports. */
typealias ExploreSharedViewModel = app.di.provider.settings.ExploreCountryViewModel
