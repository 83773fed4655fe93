// Stands in for what the Kotlin Android Extensions plugin generated for layout row_rc_cities.
package kotlinx.android.synthetic.main.row_rc_cities.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButton

/**
 * Each read runs findViewById again from the receiver down. The receiver must contain a view with
 * this id, because a null result cannot satisfy the non-null return type and the read throws.
 */
val View.tvRCCCity: TextView get() = findViewById(R.id.tvRCCCity)
val View.tvRCCTerritory: TextView get() = findViewById(R.id.tvRCCTerritory)
val View.imgRCCRegion: ImageView get() = findViewById(R.id.imgRCCRegion)
val View.btnRCCVisit: VisitedStateButton get() = findViewById(R.id.btnRCCVisit)
val View.btnRCCWantVisit: VisitedStateButton get() = findViewById(R.id.btnRCCWantVisit)
