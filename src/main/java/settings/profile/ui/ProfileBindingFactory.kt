/*
 * Inflates fragment_settings_profile and builds a FragmentSettingsProfileBinding from it, and it
 * serves as the settings fragment's bindingInflater. invoke inflates the layout, attaches it to
 * the container when asked, then hands the view to bind. bind looks up every required view in a
 * fixed order and passes them all to the binding constructor. If any lookup fails, it throws with
 * the resource name of the first missing ID.
 */
package settings.profile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsProfileBinding
import world.skratch.app.scenes.view.button.LoadableButton

/**
 * Implementing Function3 lets this object be passed wherever an (inflater, parent, attach) ->
 * binding function is expected.
 */
object ProfileBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingsProfileBinding> {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentSettingsProfileBinding {
        // The layout is inflated with attachToRoot false, so the call returns the layout root
        // rather than the container. When attach is true, the view is then added by hand, and a
        // null container throws from the !! instead.
        val view = layoutInflater.inflate(R.layout.fragment_settings_profile, container, false)
        if (attach) {
            container!!.addView(view)
        }
        return bind(view)
    }

    /**
     * The view must be the layout root and a LinearLayout, because it is cast to that type before
     * the binding is built.
     */
    fun bind(view: View): FragmentSettingsProfileBinding {
        // missingId is reassigned before each lookup, so it always names the view being searched
        // for. For example, if btn_back exists but btn_done does not, missingId holds
        // R.id.btn_done when the exception is thrown.
        var missingId = R.id.btn_back
        val btnBack = view.findViewById<AppCompatImageView>(R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_done
            val btnDone = view.findViewById<LoadableButton>(R.id.btn_done)
            if (btnDone != null) {
                missingId = R.id.dividerName
                val dividerName = view.findViewById<View>(R.id.dividerName)
                if (dividerName != null) {
                    missingId = R.id.dividerUserName
                    val dividerUserName = view.findViewById<View>(R.id.dividerUserName)
                    if (dividerUserName != null) {
                        missingId = R.id.et_name
                        val etName = view.findViewById<EditText>(R.id.et_name)
                        if (etName != null) {
                            missingId = R.id.et_username
                            val etUsername = view.findViewById<EditText>(R.id.et_username)
                            if (etUsername != null) {
                                missingId = R.id.headerLayoutSP
                                val headerLayoutSP = view.findViewById<ConstraintLayout>(R.id.headerLayoutSP)
                                if (headerLayoutSP != null) {
                                    missingId = R.id.img_add
                                    val imgAdd = view.findViewById<AppCompatImageView>(R.id.img_add)
                                    if (imgAdd != null) {
                                        missingId = R.id.img_profile
                                        val imgProfile = view.findViewById<ImageView>(R.id.img_profile)
                                        if (imgProfile != null) {
                                            missingId = R.id.imgTick
                                            val imgTick = view.findViewById<AppCompatImageView>(R.id.imgTick)
                                            if (imgTick != null) {
                                                missingId = R.id.layoutProgressSP
                                                val layoutProgressSP = view.findViewById<FrameLayout>(R.id.layoutProgressSP)
                                                if (layoutProgressSP != null) {
                                                    missingId = R.id.progress_bar_username
                                                    val progressBarUsername = view.findViewById<ProgressBar>(R.id.progress_bar_username)
                                                    if (progressBarUsername != null) {
                                                        // The cast runs only after the first eleven lookups
                                                        // succeed. A root that is not a LinearLayout fails
                                                        // here with ClassCastException, not with the
                                                        // missing-view exception.
                                                        val root = view as LinearLayout
                                                        missingId = R.id.tvNameSP
                                                        val tvNameSP = view.findViewById<TextView>(R.id.tvNameSP)
                                                        if (tvNameSP != null) {
                                                            missingId = R.id.tv_username
                                                            val tvUsername = view.findViewById<TextView>(R.id.tv_username)
                                                            if (tvUsername != null) {
                                                                missingId = R.id.tv_username_error
                                                                val tvUsernameError = view.findViewById<TextView>(R.id.tv_username_error)
                                                                if (tvUsernameError != null) {
                                                                    // The arguments are positional and must match the
                                                                    // binding constructor's order. root is passed both
                                                                    // as the binding root and in the slot between
                                                                    // progressBarUsername and tvNameSP.
                                                                    return FragmentSettingsProfileBinding(root, btnBack, btnDone, dividerName, dividerUserName, etName, etUsername, headerLayoutSP, imgAdd, imgProfile, imgTick, layoutProgressSP, progressBarUsername, root, tvNameSP, tvUsername, tvUsernameError)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric ID into its
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }
}
