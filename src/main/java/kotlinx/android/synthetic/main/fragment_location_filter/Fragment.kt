// Stands in for what the Kotlin Android Extensions plugin generated for layout fragment_location_filter.
package kotlinx.android.synthetic.main.fragment_location_filter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

/**
 * Valid only while the fragment's view exists, because requireView throws before onCreateView and
 * after onDestroyView.
 */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
