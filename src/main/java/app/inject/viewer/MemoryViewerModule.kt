package app.inject.viewer

/** The memory viewer's module: it gives the thumbnail strip's layout manager (see ViewerLayoutFactory). */
class MemoryViewerModule
