package app.covid.infopanel.model

import android.text.SpannableString
import world.skratch.app.services.manager.covid.model.RegistrationRequiredInAdvance

/**
 * A covid item as the explore view model builds it (by name): a header, a body text and the icon's colour.
 * The parameters stand in another order than the constructor's, which takes the same types.
 */
fun CovidInfoItem(
    iconResId: Int, colorRes: Int, headerResId: String, description: SpannableString? = null, title: String?,
    covidQuarantineRule: CovidQuarantineRule? = null, covidTestRule: CovidTestRule? = null,
    requiredPreTravelDocs: RegistrationRequiredInAdvance? = null
) = CovidInfoItem(
    iconRes = iconResId, iconTint = colorRes, title = headerResId, message = title, spannableMessage = description,
    covidQuarantineRule = covidQuarantineRule, covidTestRule = covidTestRule, requiredPreTravelDocs = requiredPreTravelDocs
)

/** The test rule under the name the rule views import. */
typealias CovidTestRule2 = CovidTestRule

/** A test rule as the explore view model builds it (by name). */
fun CovidTestRule2(
    timeInAdvanceNum: Int?, testType: String?, timeInAdvanceUnit: String?, testTypePostEntry: String?, daysToRetest: Int?
) = CovidTestRule(testType, timeInAdvanceNum, timeInAdvanceUnit, testTypePostEntry, daysToRetest)
