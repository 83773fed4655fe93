package app.inject.profiles

/** The map theme sheet's name for its view model. */
typealias MapThemeViewModel = MapThemePreviewViewModel
