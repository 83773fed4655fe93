// Stands in for what the Kotlin Android Extensions plugin generated for layout row_mapstyle.
package kotlinx.android.synthetic.main.row_mapstyle.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Each property finds its id afresh, and a missing view throws a NullPointerException.
 */
val View.imgRMSThumbnail: ImageView get() = findViewById(R.id.imgRMSThumbnail)
val View.tvRMSName: TextView get() = findViewById(R.id.tvRMSName)
val View.imgRMSLocked: ImageView get() = findViewById(R.id.imgRMSLocked)
