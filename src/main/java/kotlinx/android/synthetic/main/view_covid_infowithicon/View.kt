// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_infowithicon.
package kotlinx.android.synthetic.main.view_covid_infowithicon.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Each access repeats the lookup. A missing id throws, and a different widget type fails the cast.
 */
val View.imgIconCI: ImageView get() = findViewById(R.id.imgIconCI)
val View.tvTitleCI: TextView get() = findViewById(R.id.tvTitleCI)
val View.tvValueCI: TextView get() = findViewById(R.id.tvValueCI)
val View.btnChevronCI: ImageView get() = findViewById(R.id.btnChevronCI)
