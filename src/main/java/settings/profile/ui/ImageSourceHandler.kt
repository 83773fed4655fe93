/*
 * Turns the image source the user picks into an activity launch from the settings fragment. Both
 * branches first have the view model create a temp image file. The gallery branch then starts a
 * get-content picker under request code 101. The camera branch starts a capture intent under
 * request code 100, which writes into a URI from the view model's file provider.
 * SettingsProfileFragment.onActivityResult handles both codes.
 */
package settings.profile.ui

import android.content.Intent
import android.provider.MediaStore
import profile.avatar.picker.ImageSource

class ImageSourceHandler(fragment: SettingsProfileFragment): (ImageSource) -> Unit {
    private val fragment = fragment

    override fun invoke(source: ImageSource) {
        when (source) {
            // Gallery
            ImageSource.LIBRARY -> {
                fragment.viewModel.createTempImageFile()
                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                fragment.startActivityForResult(galleryIntent, 101)
            }

            ImageSource.CAMERA -> {
                fragment.viewModel.createTempImageFile()
                // This is the same file-provider expression the fragment uses when result 100
                // arrives, so the camera writes where the fragment later reads.
                val uri = fragment.viewModel.fileProvider.getUriForFile(fragment.viewModel.fileProvider.cacheDir!!)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }
                // If no installed activity can take the capture intent, picking the camera does
                // nothing beyond creating the temp file.
                if (intent.resolveActivity(fragment.activity!!.packageManager) != null) {
                    fragment.startActivityForResult(intent, 100)
                }
            }
        }
    }
}
