package world.skratch.app.services.manager.places.manager

/** The name the territory panel uses for the territory manager. */
typealias MarkTerritoryManager = app.places.manager.AlreBexManager
