// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_emergency_phonenumber.
package kotlinx.android.synthetic.main.view_explore_emergency_phonenumber.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Icon, title and number are separate lookups, each repeated on every access. A missing id throws.
 */
val View.imgEmergencyServiceIconEP: ImageView get() = findViewById(R.id.imgEmergencyServiceIconEP)
val View.tvEmergencyServiceTitleEP: TextView get() = findViewById(R.id.tvEmergencyServiceTitleEP)
val View.tvEmergencyServiceNumberEP: TextView get() = findViewById(R.id.tvEmergencyServiceNumberEP)
