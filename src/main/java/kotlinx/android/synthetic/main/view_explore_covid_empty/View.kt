// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_covid_empty.
package kotlinx.android.synthetic.main.view_explore_covid_empty.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Found anew on each access, and throws if the id is absent.
 */
val View.tvMessageECE: TextView get() = findViewById(R.id.tvMessageECE)
