// Stands in for what the Kotlin Android Extensions plugin generated for layout row_rc_regions.
package kotlinx.android.synthetic.main.row_rc_regions.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButton

val View.tvRCRRegion: TextView get() = findViewById(R.id.tvRCRRegion)
val View.tvRCRTerritory: TextView get() = findViewById(R.id.tvRCRTerritory)
val View.imgRCRRegion: ImageView get() = findViewById(R.id.imgRCRRegion)
/**
 * Both button getters return VisitedStateButton, so the views under btnRCRVisit and
 * btnRCRWantVisit must be of that class. A view of another class fails the cast when the getter is
 * read, not at inflation.
 */
val View.btnRCRVisit: VisitedStateButton get() = findViewById(R.id.btnRCRVisit)
val View.btnRCRWantVisit: VisitedStateButton get() = findViewById(R.id.btnRCRWantVisit)
