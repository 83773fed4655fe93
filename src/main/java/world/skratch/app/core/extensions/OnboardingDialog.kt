package world.skratch.app.core.extensions

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog

/** A first-time hint: [title], [message] and an image of [imageSize] pixels. */
fun Activity.showOnboardingDialog(title: String, message: String, imageRes: Int, imageSize: Int) {
    val image = ImageView(this).apply {
        setImageResource(imageRes)
        minimumHeight = imageSize
    }
    AlertDialog.Builder(this).setTitle(title).setMessage(message).setView(image)
        .setPositiveButton(android.R.string.ok, null).show()
}
