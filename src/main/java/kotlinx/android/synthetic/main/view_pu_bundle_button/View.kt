// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pu_bundle_button.
package kotlinx.android.synthetic.main.view_pu_bundle_button.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R

/**
 * Each access repeats the lookup. A missing id throws rather than returning null.
 */
val View.tvPuUnlockBoth: TextView get() = findViewById(R.id.tvPuUnlockBoth)
val View.tvPuUnlockBothSave: TextView get() = findViewById(R.id.tvPuUnlockBothSave)
val View.progressBarPuBothUnlock: ProgressBar get() = findViewById(R.id.progressBarPuBothUnlock)
