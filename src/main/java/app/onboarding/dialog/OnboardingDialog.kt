/*
 * Shows an onboarding dialog whose title, message, image, image scale and button label come from
 * the constructor and are bound once in onCreate, after the layout is set. The window is made full
 * width with a transparent background, so only the layout's own background shows.
 */
package app.onboarding.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.view.setImageScale
import app.ui.view.onClick
import world.skratch.app.R

class OnboardingDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val imageRes: Int,
    private val imageScale: Int,
    private val buttonTextRes: Int,
    private val onAction: (() -> Unit)?,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_onboarding)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close the dialog, so the action button is the only
        // way out that this code provides.
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        findViewById<TextView>(R.id.tvOnboardingTitleDO).text = title
        findViewById<TextView>(R.id.tvOnboardingMessageDO).text = message
        findViewById<ImageView>(R.id.imgOnboardingDO).setImageResource(imageRes)
        findViewById<TextView>(R.id.btnAction).text = context.getString(buttonTextRes)

        findViewById<ImageView>(R.id.imgOnboardingDO).setImageScale(imageScale)
        findViewById<TextView>(R.id.btnAction).onClick {
            // The callback runs before dismiss, and a null callback just closes the dialog.
            onAction?.invoke()
            dismiss()
        }
    }
}
