// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_emergency_section_phonenumbers.
package kotlinx.android.synthetic.main.view_explore_emergency_section_phonenumbers.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * Police, ambulance and fire entries are each an ExploreEmergencyPhoneNumberView. findViewById
 * returns the first match in the receiver's subtree, so calling these on a parent that holds
 * several such sections returns only the first one found.
 */
val View.eePhoneNumberPoliceES: world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencyPhoneNumberView get() = findViewById(R.id.eePhoneNumberPoliceES)
val View.eePhoneNumberAmbulanceES: world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencyPhoneNumberView get() = findViewById(R.id.eePhoneNumberAmbulanceES)
val View.eePhoneNumberFireES: world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencyPhoneNumberView get() = findViewById(R.id.eePhoneNumberFireES)
