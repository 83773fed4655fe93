/*
 * Names the injected place memory view model for the viewer screen.
 */
package world.skratch.app.presentation.memory.viewer.viewmodel

typealias MemoryViewerViewModel = app.inject.gallery.PlaceMemoryViewModel
