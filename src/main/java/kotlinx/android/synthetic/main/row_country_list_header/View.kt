// Stands in for what the Kotlin Android Extensions plugin generated for layout row_country_list_header.
package kotlinx.android.synthetic.main.row_country_list_header.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import world.skratch.app.R

/**
 * Internal, so code outside this module cannot reach the switch through this getter.
 */
internal val View.memorySwitcher: SwitchCompat get() = findViewById(R.id.memorySwitcher)
val View.tvTotalCount: TextView get() = findViewById(R.id.tvTotalCount)
