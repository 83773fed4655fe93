/*
 * Shows an avatar whose root tint signals a warning and whose image follows the assigned user.
 */
package world.skratch.app.scenes.main.maincontrollers.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import app.ui.view.loadImage
import world.skratch.app.R
import world.skratch.app.services.database.model.User

class MainAvatarView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_main_avatar

    var warningVisible: Boolean = false
        set(value) {
            field = value
            // true tints the root with the warning colour, false with white.
            findViewById<ConstraintLayout>(R.id.rootLayoutMA).backgroundTintList = ColorStateList.valueOf(context.getColorCompat(if (value) R.color.warning else R.color.white))
        }

    var user: User? = null
        set(value) {
            field = value
            // A null user leaves the previously loaded image in place; a user with no avatar
            // passes an empty string to loadImage together with ic_profile.
            value?.let { findViewById<ImageView>(R.id.imgAvatarMain).loadImage(it.avatar ?: "", R.drawable.ic_profile, true) }
        }
}
