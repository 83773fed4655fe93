// Stands in for what the Kotlin Android Extensions plugin generated for layout row_mark_territory_rc.
package kotlinx.android.synthetic.main.row_mark_territory_rc.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * The ids carry the MTRC ending, so these getter names differ from the row_mark_territory ones.
 */
val View.imgFlagMTRC: ImageView get() = findViewById(R.id.imgFlagMTRC)
val View.tvCountryMTRC: TextView get() = findViewById(R.id.tvCountryMTRC)
val View.tvCurrentCountryMTRC: TextView get() = findViewById(R.id.tvCurrentCountryMTRC)
