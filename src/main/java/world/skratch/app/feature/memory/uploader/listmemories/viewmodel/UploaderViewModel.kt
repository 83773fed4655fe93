/*
 * Exposes the injected uploader view model under this package's name.
 */
package world.skratch.app.feature.memory.uploader.listmemories.viewmodel

typealias UploaderViewModel = app.inject.memories.UploaderViewModel
