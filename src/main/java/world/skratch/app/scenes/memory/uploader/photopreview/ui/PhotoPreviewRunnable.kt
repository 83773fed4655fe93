package world.skratch.app.scenes.memory.uploader.photopreview.ui

import app.ui.view.setupWindow

/** Applies the preview's full-screen window again when the screen comes back. */
internal class PhotoPreviewRunnable(private val activity: PhotoPreviewActivity) : Runnable {
    /**
     * Every run repeats the same setupWindow call on the activity.
     */
    override fun run() = activity.setupWindow()
}
