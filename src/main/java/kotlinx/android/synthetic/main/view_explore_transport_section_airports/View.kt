// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_transport_section_airports.
package kotlinx.android.synthetic.main.view_explore_transport_section_airports.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import world.skratch.app.R

/**
 * The lookup is repeated on every access. A missing id throws rather than yielding null.
 */
val View.viewPagerSA: ViewPager get() = findViewById(R.id.viewPagerSA)
