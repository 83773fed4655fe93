/*
 * View for an electrical plug type: assigning plugType stores it, loads a matching drawable into
 * the image and shows the name. The drawable is picked from the stored name, so the field has to
 * be set before the image lookup runs.
 */
package app.explore.keyinfo.plugtype

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.loadImage
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExplorePlugType

class PlugTypeView(context: Context, set: AttributeSet? = null) : BaseLayoutView(context, set) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_plugtype

    var plugType: ExplorePlugType? = null
        set(plug) {
            // This assignment must come before getPlugTypeImageRes, which reads plugType rather
            // than the setter's parameter.
            field = plug
            findViewById<ImageView>(R.id.imgPlugTypeKP).loadImage(getPlugTypeImageRes())
            findViewById<TextView>(R.id.tvPlugNameKP).text = field?.name
        }

    /**
     * Maps the single-letter names A to N to their drawables; null or any other name falls back to
     * the type A drawable, so "Z" shows the A icon.
     */
    private fun getPlugTypeImageRes() = when (plugType?.name) {
        "A" -> R.drawable.ic_plug_type_a
        "B" -> R.drawable.ic_plug_type_b
        "C" -> R.drawable.ic_plug_type_c
        "D" -> R.drawable.ic_plug_type_d
        "E" -> R.drawable.ic_plug_type_e
        "F" -> R.drawable.ic_plug_type_f
        "G" -> R.drawable.ic_plug_type_g
        "H" -> R.drawable.ic_plug_type_h
        "I" -> R.drawable.ic_plug_type_i
        "J" -> R.drawable.ic_plug_type_j
        "K" -> R.drawable.ic_plug_type_k
        "L" -> R.drawable.ic_plug_type_l
        "M" -> R.drawable.ic_plug_type_m
        "N" -> R.drawable.ic_plug_type_n
        else -> R.drawable.ic_plug_type_a
    }
}
