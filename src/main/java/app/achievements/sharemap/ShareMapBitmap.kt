package app.achievements.sharemap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.places.manager.AlreBexManager
import app.places.manager.GetTerritoriesByType
import world.skratch.app.services.manager.places.model.places.TerritoryType

/**
 * Returns the territories of one type; a null type is passed to GetTerritoriesByType as it is.
 */
fun AlreBexManager.getTerritoriesByType(type: TerritoryType?) = GetTerritoriesByType(this, type).getTerritories()

/** The picture shared with the progress: the map renderer is not here, so a plain card with the progress bar. */
fun createShareMapBitmap(viewModel: ShareMapViewModel): Bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888).also {
    val canvas = Canvas(it)
    // The whole 1080 by 1080 card gets one background colour before the bar is drawn over it.
    canvas.drawColor(Color.rgb(28, 35, 64))
    // The bar fills the bottom 80 px, its width scaled by progressPercent: 50 gives 540 px, 100
    // the full 1080.
    canvas.drawRect(0f, 1000f, 1080f * viewModel.progressPercent / 100, 1080f, Paint().apply { color = Color.rgb(46, 196, 182) })
}
