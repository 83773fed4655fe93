// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_passport_button.
package kotlinx.android.synthetic.main.view_covid_passport_button.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Read these on the button's inflated content. Each getter looks up its CPB id on every call.
 */
val View.imgButtonIconCPB: ImageView get() = findViewById(R.id.imgButtonIconCPB)
val View.tvButtonTitleCPB: TextView get() = findViewById(R.id.tvButtonTitleCPB)
val View.tvButtonValueCPB: TextView get() = findViewById(R.id.tvButtonValueCPB)
