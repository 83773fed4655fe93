/*
 * Carries out one click or keyboard action of the profile settings screen, chosen by a mode number
 * fixed when it is built. Mode 1 shows a dialog listing image sources. Picking an item goes
 * through ImageSourceClickListener and ImagePicker to ImageSourceHandler, which starts the camera
 * or gallery. Modes 2 and 3 both save through updateUser, and mode 3 hides the keyboard first.
 */
package settings.profile.ui

import androidx.appcompat.app.AlertDialog
import app.ui.view.hideKeyboard
import profile.avatar.picker.ImagePicker
import profile.avatar.picker.ImageSourceClickListener
import profile.avatar.picker.NoOpClickListener
import world.skratch.app.R

// Click actions by mode: 0 back, 1 avatar picker, 2 keyboard send, 3 done button.
class SettingsActionFunction(
    private val mode: Int,
    private val fragment: SettingsProfileFragment): () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> fragment.exitScreen()
            1 -> {
                // requireActivity throws if the fragment is not attached to an activity when the
                // avatar is tapped.
                val imagePicker = ImagePicker(this.fragment.requireActivity(), ImageSourceHandler(fragment))
                val builder = AlertDialog.Builder(imagePicker.context)
                // The dialog items are listed camera first, then library.
                val sources = arrayOf(
                    imagePicker.context.getString(R.string.create_profile_camera),
                    imagePicker.context.getString(R.string.create_profile_lib)
                )
                builder.setItems(sources, ImageSourceClickListener(imagePicker))
                // Cancel closes the dialog through a listener that does nothing, so no image
                // source is chosen.
                builder.setNegativeButton(R.string.app_cancel, NoOpClickListener)
                val dialog = builder.create()
                dialog.show()
            }
            2 -> fragment.viewModel.updateUser()
            3 -> {
                fragment.activity?.hideKeyboard()
                fragment.viewModel.updateUser()
            }
            else -> throw NullPointerException()
        }
    }
}
