/*
 * Binds an array of settings rows to a RecyclerView, one layout per row, and reports taps through
 * the constructor's callback. setItems replaces the whole array and redraws it. onBindViewHolder
 * fills each row from its item and attaches a RowClickListener, which reaches the callback through
 * ViewHolder.adapter.
 */
package settings.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.showGone
import app.ui.view.getColorCompat
import app.ui.view.inflate
import app.ui.view.loadImage
import settings.model.SettingsMenuItem
import world.skratch.app.R

class SettingsAdapter(val clickListener: (item: SettingsMenuItem) -> Unit) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
    
    /**
     * Null until setItems is called; getItemCount reports 0 then, so no row is bound while it is
     * null.
     */
    private var items: Array<SettingsMenuItem>? = null
    
    override fun getItemCount(): Int = items?.size ?: 0
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
        = ViewHolder(parent.inflate(R.layout.row_settings_menu))
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        val view = holder.itemView
        view.setOnClickListener(RowClickListener(holder, item))
        
        item.backgroundTintRes?.let {
            view.findViewById<AppCompatImageView>(R.id.imgIconSM).backgroundTintList = ColorStateList.valueOf(view.context.getColorCompat(it))
        }
        
        val iconRes = item.iconRes
        if (iconRes != null) {
            view.findViewById<AppCompatImageView>(R.id.imgIconSM).showGone(true)
            view.findViewById<AppCompatImageView>(R.id.imgIconSM).loadImage(iconRes)
        } else {
            view.findViewById<AppCompatImageView>(R.id.imgIconSM).showGone(false)
        }
        
        view.findViewById<TextView>(R.id.tvTitleSM).setText(item.titleRes)
        view.findViewById<TextView>(R.id.tvTitleSM).setTextColor(view.context.getColorCompat(item.textColorRes))
        view.findViewById<AppCompatImageView>(R.id.imgAlertSM).showGone(item.hasAlert)
        view.findViewById<View>(R.id.viewDividerSM).showGone(item.showDividerBelow)
        view.findViewById<ProgressBar>(R.id.progressBarSM).showGone(item.isLoading)
        // The progress bar and the next arrow get opposite flags, so a loading row swaps the arrow
        // for the progress bar.
        view.findViewById<AppCompatImageView>(R.id.imgNextSM).showGone(!item.isLoading)
    }
    
    fun setItems(newItems: Array<SettingsMenuItem>?) {
        items = newItems
        // This rebinds every visible row, because no diff is computed between the old and new
        // arrays.
        notifyDataSetChanged()
    }
    
    /**
     * Inner, so each holder can give RowClickListener its owning adapter and, through it, the
     * click callback.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: SettingsAdapter
            get() = this@SettingsAdapter
    }
    
}
