package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the url in the browser. */
fun Activity.openCustomTabs(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Nothing is held per activity by the injector, so there is nothing to release. */
fun Activity.releaseInject() = Unit

/** Opens the memories of the territory [countryCode]. */
fun Activity.createTerritoryIntent(countryCode: String) =
    Intent(this, world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity::class.java).putExtra("key_country_code", countryCode)
