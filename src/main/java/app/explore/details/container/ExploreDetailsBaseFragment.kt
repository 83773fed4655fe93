/*
 * Base for explore detail fragments that lets the user email feedback on the shown content.
 * reportListener sends an inaccuracy report on tab click and an improvement suggestion on
 * reselect. sendEmail builds the subject from that text plus the subclass suffix, then opens a
 * chooser addressed to the info email.
 */
package app.explore.details.container

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.ExploreTabCallbacks

abstract class ExploreDetailsBaseFragment<VB: ViewBinding>: BaseViewBindingFragment<VB>() {

    abstract fun getSubjectSuffix(): String?

    override fun onDestroyViewCleanup() {
        // noop
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs the subclass hook only after the base teardown has finished.
        onDestroyViewCleanup()
    }

    val reportListener = object: ExploreTabCallbacks {
        override fun onTabClicked() {
            sendEmail(requireContext().getString(R.string.explore_report_inaccurate))
        }

        override fun onTabReselected() {
            sendEmail(requireContext().getString(R.string.explore_report_improvement))
        }
    }

    fun sendEmail(originalSubject: String) {
        // A null suffix leaves a trailing " - " on the subject.
        val subject = "$originalSubject - " + (getSubjectSuffix() ?: "")

        // With no Activity context, nothing is sent and no error is shown.
        val activity = context as? Activity ?: return
        val recipient = requireContext().getString(R.string.email_info)

        val intent = Intent(android.content.Intent.ACTION_SEND)
        // The message/rfc822 type steers the chooser toward email apps.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // Any failure to open the chooser is ignored.
        try {
            activity.startActivity(Intent.createChooser(intent, ""))
        } catch (ex: Exception) {

        }
    }
}
