/*
 * Lists permission rows in a RecyclerView, filling each row from a SettingsPermissionItem and
 * sending taps through a PermissionRowClickListener to the caller's itemClickListener.
 */
package settings.permission.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.view.inflate
import settings.permission.model.SettingsPermissionItem

import world.skratch.app.R

class PermissionItemAdapter(
  val itemClickListener: (SettingsPermissionItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The list is public and mutable, and the adapter reads it on every bind but never notifies
   * about changes itself.
   */
  val items: ArrayList<SettingsPermissionItem> = ArrayList()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever builds PermissionViewHolder.
    val vh = (holder as PermissionViewHolder)
    vh.run {
      val item = items[position]
      with(itemView) {
        // A new listener is set on each bind, so a recycled row reports its current item.
        setOnClickListener(PermissionRowClickListener(this@PermissionItemAdapter, item))
        findViewById<ConstraintLayout>(R.id.layoutContent)
          .setBackgroundResource(if (item.isChecked) 0 else R.drawable.ripple_rectangle)
        findViewById<AppCompatImageView>(R.id.imgIcon)
          .setImageResource(item.iconRes)
        findViewById<TextView>(R.id.tvTitle)
          .setText(item.title)
        findViewById<TextView>(R.id.tvSubTitle)
          .setText(item.subTitle)
        vh.itemView.findViewById<ImageView>(R.id.imgCheck)
          .setImageResource(if (item.isChecked) R.drawable.ic_checkbox_filled else R.drawable.ic_checkbox_empty)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return PermissionViewHolder(parent.inflate(R.layout.row_settings_permission))
  }

  inner class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
