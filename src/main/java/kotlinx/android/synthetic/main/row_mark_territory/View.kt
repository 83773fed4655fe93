// Stands in for what the Kotlin Android Extensions plugin generated for layout row_mark_territory.
package kotlinx.android.synthetic.main.row_mark_territory.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButton

/**
 * Typed as VisitedStateButton, as is the next property, so the view under each id must be of that
 * class or the read fails its cast.
 */
val View.btnRMRVisit: VisitedStateButton get() = findViewById(R.id.btnRMRVisit)
val View.btnRMRWantVisit: VisitedStateButton get() = findViewById(R.id.btnRMRWantVisit)
val View.btnRMWil: ImageView get() = findViewById(R.id.btnRMWil)
/**
 * imgFlag is also declared in other packages with the same id, so whichever one is imported, the
 * lookup is the same.
 */
val View.imgFlag: ImageView get() = findViewById(R.id.imgFlag)
val View.tvCountry: TextView get() = findViewById(R.id.tvCountry)
val View.tvCurrentCountry: TextView get() = findViewById(R.id.tvCurrentCountry)
