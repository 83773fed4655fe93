package app.core.main.base.extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.view.afterMeasured
import app.ui.view.setHeight

/** Runs [action] once the view has been laid out. */
fun View.onViewCreated(action: () -> Unit) = afterMeasured(f = action)

/** Folds the view to [height] pixels. */
fun View.collapse(height: Int) = setHeight(height)

/** Fades the view in or out; hidden views keep their space when [keepSpace] is set. */
fun View.slideVisibility(show: Boolean, keepSpace: Boolean = false) {
    // The view becomes visible before the fade starts, so the fade-in can be seen.
    if (show) visibility = View.VISIBLE
    animate().alpha(if (show) 1f else 0f).withEndAction {
        // Hiding waits for the fade to end; INVISIBLE keeps the layout space, GONE gives it up.
        if (!show) visibility = if (keepSpace) View.INVISIBLE else View.GONE
    }
}

/** Sends [text] to the app [packageName]; throws ActivityNotFoundException when it is not installed. */
fun Activity.sendTo(packageName: String, text: String) =
    startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName).putExtra(Intent.EXTRA_TEXT, text))
