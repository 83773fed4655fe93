package app.memory.uploader.filter.model

/** The uploader list's media-type filter (the fragments show it on the filter button). */
typealias MemoriesFilter = app.uploader.memories.filter.model.MediaType
