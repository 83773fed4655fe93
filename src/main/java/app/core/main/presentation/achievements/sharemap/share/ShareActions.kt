package app.core.main.presentation.achievements.sharemap.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Hands the saved card to [onShare] while the fragment is still shown. */
class ShareMapCallback(private val fragment: Fragment, private val onShare: (Uri) -> Unit) : (Uri) -> Unit {
    /**
     * Runs once the card is saved, which can be after the user has left the screen.
     */
    override fun invoke(uri: Uri) {
        // A fragment that is no longer added can't start an activity, so a late result is dropped.
        if (fragment.isAdded) onShare(uri)
    }
}

/** Opens Instagram's story composer with the card; throws ActivityNotFoundException without Instagram. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.ShareToInstagramAction(onShare: (Uri) -> Unit, uri: Uri): () -> Unit = {
    startActivity(Intent("com.instagram.share.ADD_TO_STORY").setDataAndType(uri, "image/png")
        .setPackage("com.instagram.android").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}

/** Lets the user pick any app to send the card to. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.ShareToOtherAction(onShare: (Uri) -> Unit, uri: Uri): () -> Unit = {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
}
