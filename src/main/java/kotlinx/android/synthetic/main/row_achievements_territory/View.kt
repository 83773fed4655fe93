// Stands in for what the Kotlin Android Extensions plugin generated for layout row_achievements_territory.
package kotlinx.android.synthetic.main.row_achievements_territory.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Each getter searches this view and its children anew. A missing id throws, and a wrong widget
 * type fails the cast.
 */
val View.imgFlag: ImageView get() = findViewById(R.id.imgFlag)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.imgUnlockBadge: ImageView get() = findViewById(R.id.imgUnlockBadge)
val View.viewAchievements: View get() = findViewById(R.id.viewAchievements)
val View.imgChildState: ImageView get() = findViewById(R.id.imgChildState)
