/*
 * Forwards a row tap to the adapter's callback through the holder, passing along the country name
 * bound with it.
 */
package app.memory.uploader.addlocation.adapter

import android.view.View

class CountryClickListener(val holder: CountryAdapter.CountryViewHolder, val country: String) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.clickListener(country)
    }
}
