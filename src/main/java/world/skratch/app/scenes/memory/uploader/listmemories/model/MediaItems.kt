package world.skratch.app.scenes.memory.uploader.listmemories.model

/** The items the uploader list puts in the preview and trim intents. */
typealias ImageItem = app.memory.uploader.media.model.PhotoFile
/**
 * TrimView plays and trims a VideoItem by its path.
 */
typealias VideoItem = app.memory.uploader.media.model.VideoFile
