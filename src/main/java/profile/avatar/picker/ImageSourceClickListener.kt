/*
 * Maps dialog item index 0 to CAMERA and 1 to LIBRARY and passes it to the picker's callback; any
 * other index does nothing.
 */
package profile.avatar.picker

import android.content.DialogInterface

class ImageSourceClickListener(private val request: ImagePicker) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(which) {
            0 -> request.listener(ImageSource.CAMERA)
            1 -> request.listener(ImageSource.LIBRARY)
        }
    }

}
