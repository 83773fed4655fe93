// Stands in for what the Kotlin Android Extensions plugin generated for layout row_country_list.
package kotlinx.android.synthetic.main.row_country_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import world.skratch.app.R

/**
 * Each read searches the receiver and its descendants for the id again, with nothing cached, so
 * keep the result in a local when a binder reads it more than once.
 */
val View.imgCLAddMemory: ImageView get() = findViewById(R.id.imgCLAddMemory)
val View.tvCLTerritoryName: TextView get() = findViewById(R.id.tvCLTerritoryName)
val View.imgCLCurrentLocation: ImageView get() = findViewById(R.id.imgCLCurrentLocation)
/**
 * The layout's view with this id must be a CardView, or reading this property fails its cast.
 */
val View.cardCLRing: CardView get() = findViewById(R.id.cardCLRing)
val View.imgCLThumbnail: ImageView get() = findViewById(R.id.imgCLThumbnail)
val View.imgCLFlag: ImageView get() = findViewById(R.id.imgCLFlag)
val View.tvCLMemoryCount: TextView get() = findViewById(R.id.tvCLMemoryCount)
val View.imgCLMemoryIcon: ImageView get() = findViewById(R.id.imgCLMemoryIcon)
val View.viewCLDivider: View get() = findViewById(R.id.viewCLDivider)
