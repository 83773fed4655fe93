/*
 * Shows country names in a RecyclerView, one row_add_location row per name, and reports a tapped
 * name to the callback given to the constructor. Binding attaches a CountryClickListener to each
 * row, and that listener reaches the adapter's callback through the view holder.
 */
package app.memory.uploader.addlocation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.inflate
import kotlinx.android.synthetic.main.row_add_location.view.tvLocationName
import world.skratch.app.R

class CountryAdapter(private val clickListener: (country: String) -> Unit) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    var countries: List<String>? = null

    override fun getItemCount() = countries?.size ?: 0

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // countries is non-null here, because getItemCount reports zero rows while countries is
        // null.
        val country = countries!![position]
        with(holder.itemView) {
            setOnClickListener(CountryClickListener(holder, country))
            tvLocationName.text = country
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = parent.inflate(R.layout.row_add_location)
        return CountryViewHolder(view)
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Reaches the owning adapter's listener
        val clickListener get() = this@CountryAdapter.clickListener
    }
}
