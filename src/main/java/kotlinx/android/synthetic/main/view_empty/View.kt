// Stands in for what the Kotlin Android Extensions plugin generated for layout view_empty.
package kotlinx.android.synthetic.main.view_empty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * imgIcon shares its name and id with other layouts' getters, so import only one of them.
 */
val View.imgIcon: ImageView get() = findViewById(R.id.imgIcon)
val View.tvMessage: TextView get() = findViewById(R.id.tvMessage)
val View.tvAction: TextView get() = findViewById(R.id.tvAction)
