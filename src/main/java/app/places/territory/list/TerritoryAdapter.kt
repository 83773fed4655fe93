/*
 * Binds TerritoryChooserItem rows to row_chooser_territory views, showing a flag or region
 * outline, the COVID open state and a label built from the name and extra info. The owner fills
 * and changes the items list and must notify the adapter afterwards. Each bind attaches an
 * ItemClickListener that holds the view holder and item, and it reaches the listener through the
 * inner holder's adapter property.
 */
package app.places.territory.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.addImageAtText
import app.places.countrylist.ui.toBoldSpannable
import app.places.territory.model2.TerritoryChooserItem
import app.ui.view.dpToPx
import app.ui.view.showGone
import app.ui.view.inflate
import app.ui.view.loadImage
import app.utils.setCovidState
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Recyclerview Adapter for Showing Territory Data
 *
 * @param listener The Selection Listener
 */
class TerritoryAdapter(
    /**
     * The Selection Listener
     */
    val listener: TerritorySelectionListener) : RecyclerView.Adapter<TerritoryAdapter.ItemViewHolder>() {

    /**
     * Public and mutable so the owner can replace its contents directly; changes appear only after
     * a notify call or a dispatched diff.
     */
    val items = arrayListOf<TerritoryChooserItem>()

    /* ###############################################  Core RecyclerView.Adapter  Overrides  ############################################### */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflate(R.layout.row_chooser_territory)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Set on every bind so that a recycled row reports the item it currently shows.
        holder.itemView.setOnClickListener(ItemClickListener(holder, item))

        val dividerView = holder.itemView.findViewById<View>(R.id.viewSubDividerCT)

        dividerView.showGone(item.place is Region)

        val place = item.place

        // A territory flag takes precedence; a region outline is used only when there is no flag
        // asset name.
        val flagAssetName = (place as? Territory)?.flagAssetName
        if (flagAssetName != null) {
            val flagView = holder.itemView.findViewById<ImageView>(R.id.imgIconCT)

            flagView.loadImage(
                flagAssetName,
                R.drawable.ic_flag_placeholder
            )
        } else {
            val regionOutlineRes = (place as? Region)?.regionOutlineRes
            if (regionOutlineRes != null) {
                val regionView = holder.itemView.findViewById<ImageView>(R.id.imgIconCT)
                regionView.loadImage(
                    regionOutlineRes,
                    R.drawable.ic_region
                )
            }
        }

        val covidView = holder.itemView.findViewById<TextView>(R.id.tvCovidOpenStateCT)
        covidView.setCovidState(item.covidOpenState)

        val extraInfo = item.extraInfo
        // An origin-country item gets a text token that addImageAtText below replaces with the
        // location icon.
        val covidIcon = (if (item.covidOpenState?.isOriginCountry == true) "[key_covid_location_icon]" else "")
        // For example, the name France, extra info +33 and an origin-country state give "France
        // +33[key_covid_location_icon]", with +33 passed to toBoldSpannable; null extra info
        // leaves a trailing space after the name.
        val string = "${item.place.name} ${extraInfo ?: ""}$covidIcon".toBoldSpannable(extraInfo ?: "")

        // 16dp converted to pixels for the icon's width and height, for example 32 at a density of
        // 2.
        val size = holder.itemView.context.dpToPx(16f).toInt()
        val countryView = holder.itemView.findViewById<AppCompatTextView>(R.id.tvCountryCT)
        countryView.text = string
        countryView.addImageAtText(
            "[key_covid_location_icon]",
            R.drawable.ic_location_small,
            size,
            size
        )
    }

    /**
     * The View Holder for this Instance
     *
     * @param view The View for the row
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The container Adapter
         */
        val adapter
            get() = this@TerritoryAdapter
    }
}
