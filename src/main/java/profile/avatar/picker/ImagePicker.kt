/*
 * Holds a context and the callback that receives the chosen ImageSource.
 */
package profile.avatar.picker

import android.content.Context

class ImagePicker(
    val context: Context,
    val listener: (ImageSource) -> Unit,
)
