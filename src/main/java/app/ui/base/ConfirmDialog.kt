package app.ui.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import world.skratch.app.R

/**
 * Dialog prompting the user to confirm a destructive action or other choice.
 *
 * @property context The context used to create the dialog; the dialog is only shown when it is an
 * [AppCompatActivity] that is not destroyed.
 * @property title Optional title of the dialog.
 * @property message Optional message displayed in the dialog body.
 * @property posButtonText Label of the positive button.
 * @property negativeButtonRes Resource ID for the negative button label (cancel by default).
 * @property positiveCallback Invoked when the positive button is clicked.
 * @property negativeCallback Invoked when the negative button is clicked.
 */
class ConfirmDialog(
    private val context: Context,
    private val title: String?,
    private val message: String?,
    private val posButtonText: String,
    private val negativeButtonRes: Int? = R.string.app_cancel,
    private val positiveCallback: (() -> Unit)?,
    private val negativeCallback: (() -> Unit)? = null
) {
    /** Whether the dialog can be dismissed outside of button clicks. */
    var cancelable: Boolean = true

    /** Display the dialog to the user. */
    fun show() {
        val builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            // A null message leaves the dialog without a body, while a null title is passed
            // through as is.
            message?.let { setMessage(it) }
            setCancelable(cancelable)
            setPositiveButton(posButtonText) { _, _ -> positiveCallback?.invoke() }
            // A null resource ID leaves the dialog with no negative button.
            negativeButtonRes?.let { resId ->
                setNegativeButton(resId) { _, _ -> negativeCallback?.invoke() }
            }
        }
        // The dialog is always built, but it is only shown when the context is an
        // AppCompatActivity that has not been destroyed; otherwise it is silently discarded.
        val dialog = builder.create()
        val activity = context as? AppCompatActivity
        if (activity != null && !activity.isDestroyed) {
            dialog.show()
        }
    }
}
