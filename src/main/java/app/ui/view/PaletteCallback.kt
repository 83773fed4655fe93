/*
 * Finishes the asynchronous Palette step for its GlideRequestListener; a null palette or missing
 * dominant swatch reports color 0.
 */
package app.ui.view

import androidx.palette.graphics.Palette

class PaletteCallback(private val owner: GlideRequestListener) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val color = palette?.dominantSwatch?.rgb ?: 0
        owner.onLoaded(color)
    }
}
