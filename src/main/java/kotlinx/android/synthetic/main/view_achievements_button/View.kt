// Stands in for what the Kotlin Android Extensions plugin generated for layout view_achievements_button.
package kotlinx.android.synthetic.main.view_achievements_button.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * These getters search from whatever view they are called on, so they work on the inflated root or
 * on any view that holds it, as long as the ids sit in that subtree.
 */
val View.achievementsButtonRootLayout: FrameLayout get() = findViewById(R.id.achievementsButtonRootLayout)
val View.expandableLayout: FrameLayout get() = findViewById(R.id.expandableLayout)
val View.iconLayout: FrameLayout get() = findViewById(R.id.iconLayout)
val View.imgIcon: ImageView get() = findViewById(R.id.imgIcon)
val View.shineView: View get() = findViewById(R.id.shineView)
val View.trophyBackgroundView: View get() = findViewById(R.id.trophyBackgroundView)
val View.tvCountryName: TextView get() = findViewById(R.id.tvCountryName)
/**
 * tvTitle is also declared for row_achievements_territory with the same id, and either import
 * resolves the same way.
 */
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
