package app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the url in the browser. */
fun Activity.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
