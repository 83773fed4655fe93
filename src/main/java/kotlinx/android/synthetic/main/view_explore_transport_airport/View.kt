// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_transport_airport.
package kotlinx.android.synthetic.main.view_explore_transport_airport.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * These three text lookups repeat the search each time. Hold a reference when updating several
 * fields.
 */
val View.tvAirportNameTA: TextView get() = findViewById(R.id.tvAirportNameTA)
val View.tvAirportCityTA: TextView get() = findViewById(R.id.tvAirportCityTA)
val View.tvAiportCodeTA: TextView get() = findViewById(R.id.tvAiportCodeTA)
