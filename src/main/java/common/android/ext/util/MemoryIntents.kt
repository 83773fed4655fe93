package common.android.ext.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.memory.uploader.media.model.RecentMediaItem
import world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity

/** Opens the memory viewer on the country of an added memory. */
fun Context.mapIntent(item: RecentMediaItem) =
    Intent(this, MemoryViewerActivity::class.java).putExtra("key_country_code", item.countryCode)

/** A short toast with [text]; the icon arguments are not drawn by the platform toast. */
fun Activity.showShortToast(text: CharSequence, iconTint: Int = 0, icon: Int = 0, autoHide: Boolean = true) =
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
