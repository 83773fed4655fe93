package app.ui.common.extensions

import android.net.Uri
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage

/** Opens the square crop for an avatar; the result comes back as CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
fun Fragment.startCrop(uri: Uri) = CropImage.activity(uri).setFixAspectRatio(true).start(requireContext(), this)
