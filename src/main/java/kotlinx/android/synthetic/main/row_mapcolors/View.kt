// Stands in for what the Kotlin Android Extensions plugin generated for layout row_mapcolors.
package kotlinx.android.synthetic.main.row_mapcolors.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * The three state images are separate views, and each getter finds its own id anew on every read.
 */
val View.imgRMCVisited: ImageView get() = findViewById(R.id.imgRMCVisited)
val View.imgRMCWantVisit: ImageView get() = findViewById(R.id.imgRMCWantVisit)
val View.imgRMCLived: ImageView get() = findViewById(R.id.imgRMCLived)
val View.tvRMCName: TextView get() = findViewById(R.id.tvRMCName)
val View.imgRMCLocked: ImageView get() = findViewById(R.id.imgRMCLocked)
