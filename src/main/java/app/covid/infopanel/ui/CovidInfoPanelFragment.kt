/*
 * Bottom sheet that shows one CovidInfoItem read from its arguments. It fills in the icon, tint,
 * title and message, and hands each optional rule to its own custom view. It then posts a
 * BottomPaddingRunnable that adjusts the message padding once the content has been measured.
 */
package app.covid.infopanel.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.covid.infopanel.model.CovidInfoItem
import app.ui.base.BaseBottomSheetFragment
import world.skratch.app.R
import world.skratch.app.scenes.explore.covid.infopanel.view.CovidRulePreTravelDocsView
import world.skratch.app.scenes.explore.covid.infopanel.view.CovidRuleQuarantineView
import world.skratch.app.scenes.explore.covid.infopanel.view.CovidRuleTestView

class CovidInfoPanelFragment: BaseBottomSheetFragment(R.layout.fragment_covid_infopanel) {

	override fun onViewReady() {

		val infoItem = getCovidInfoItem()

		val imgIcon = requireView().findViewById<ImageView>(R.id.imgIconEI)
		imgIcon.setImageResource(infoItem.iconRes)
		imgIcon.imageTintList = ColorStateList.valueOf(infoItem.iconTint)
		requireView().findViewById<TextView>(R.id.tvTitleEI).text = infoItem.title

		val tvMessage = requireView().findViewById<TextView>(R.id.tvMessageEI)
		// The plain message wins, and the spannable text is shown only when message is null.
		tvMessage.text = infoItem.message ?: infoItem.spannableMessage

		requireView().findViewById<CovidRuleQuarantineView>(R.id.covidRuleQuarantineEI).covidQuarantineRule = infoItem.covidQuarantineRule
		requireView().findViewById<CovidRuleTestView>(R.id.covidRuleTestEI).covidTestRule = infoItem.covidTestRule
		requireView().findViewById<CovidRulePreTravelDocsView>(R.id.covidRulePreTravelDocsEI).registrationRequiredInAdvance = infoItem.requiredPreTravelDocs

		val contentLayout = requireView().findViewById<LinearLayout>(R.id.contentLayoutCI)
		// Posted so the runnable reads heights after this layout pass rather than zeros from an
		// unmeasured view.
		contentLayout.post(BottomPaddingRunnable(this))
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun getCovidInfoItem(): CovidInfoItem {
		// The cast throws if the arguments or the key are missing, so the item must be stored
		// under KEY_INFO_ITEM before the fragment is shown.
		return arguments?.getSerializable(Args.KEY_INFO_ITEM) as CovidInfoItem
	}

	private object Args {
		const val KEY_INFO_ITEM = "key_info_item"
	}
}
