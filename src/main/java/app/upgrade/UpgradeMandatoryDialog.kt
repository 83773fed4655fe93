/*
 * A dialog that cannot be cancelled, whose upgrade button opens the store page through the owner
 * activity. The constructor records the context as the owner. onCreate inflates the layout, clears
 * the window background to transparent, and sizes the window to full width with content height.
 * Any exception thrown while showing the dialog is swallowed, so a failed show leaves no dialog
 * and no error.
 */
package app.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import app.core.util.extensions.openStorePage
import app.ui.view.onClick
import world.skratch.app.R

class UpgradeMandatoryDialog(context: Context) : Dialog(context) {
    init {
        // A context that is not an Activity makes this cast throw, so callers must pass an
        // Activity.
        val activity = context as Activity?
        if (activity != null) {
            setOwnerActivity(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upgrade_mandatory)
        // The back key and outside touches cannot close the dialog, and the button does not
        // dismiss it either.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<TextView>(R.id.btnUpgradeUM).onClick {
            // ownerActivity is null if no owner was set, and then the click does nothing.
            ownerActivity?.openStorePage()
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: java.lang.Exception) {
            // A failure to show the dialog is ignored
        }
    }
}
