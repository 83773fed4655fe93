package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the url in the browser. */
fun Activity.openCustomTabs(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Nothing is held per activity by the injector, so there is nothing to release. */
fun Activity.releaseInject() = Unit
