// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_emergency_section_phonenumbers.
package kotlinx.android.synthetic.main.view_explore_emergency_section_phonenumbers.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

val View.eePhoneNumberPoliceES: FrameLayout get() = findViewById(R.id.eePhoneNumberPoliceES)
val View.eePhoneNumberAmbulanceES: FrameLayout get() = findViewById(R.id.eePhoneNumberAmbulanceES)
val View.eePhoneNumberFireES: FrameLayout get() = findViewById(R.id.eePhoneNumberFireES)
