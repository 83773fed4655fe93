/*
 * Groups the police, ambulance and fire rows and feeds them numbers from an ExploreInfo.
 */
package world.skratch.app.scenes.explore.details.emergency.view

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_explore_emergency_section_phonenumbers.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo
import app.ui.base.BaseLayoutView
import app.ui.view.showGone

class ExploreEmergencySectionPhoneNumbers(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs
) {

    override fun getLayoutRes() = R.layout.view_explore_emergency_section_phonenumbers

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value

            // The whole section shows only when shouldShowEmergencyPhoneNumbers returns true, and
            // a null info hides it. Each row still hides itself when its own number is null or
            // empty.
            showGone(value?.shouldShowEmergencyPhoneNumbers() ?: false)

            eePhoneNumberPoliceES.value = field?.police
            eePhoneNumberAmbulanceES.value = field?.ambulance
            eePhoneNumberFireES.value = field?.fire
        }

}
