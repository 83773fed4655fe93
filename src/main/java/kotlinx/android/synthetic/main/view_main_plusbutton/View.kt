// Stands in for what the Kotlin Android Extensions plugin generated for layout view_main_plusbutton.
package kotlinx.android.synthetic.main.view_main_plusbutton.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import world.skratch.app.R

/**
 * btnAction is an ImageView, and the upload and mark entries are LinearLayouts. Each getter casts
 * to exactly its declared type, so changing a view's class in the layout needs the matching change
 * here.
 */
val View.btnAction: ImageView get() = findViewById(R.id.btnAction)
val View.llUpload: LinearLayout get() = findViewById(R.id.llUpload)
val View.llMark: LinearLayout get() = findViewById(R.id.llMark)
val View.actionContainer: CardView get() = findViewById(R.id.actionContainer)
val View.rootLayoutAM: FrameLayout get() = findViewById(R.id.rootLayoutAM)
val View.viewActionBackground: View get() = findViewById(R.id.viewActionBackground)
