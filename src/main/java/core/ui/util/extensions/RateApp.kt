package core.ui.util.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the store. */
fun rateApp(activity: Activity) =
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
