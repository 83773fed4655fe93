/*
 * Shows which side of the road traffic drives on. Assigning drivingSideRight updates the label and
 * the icon together inside the property setter.
 */
package world.skratch.app.scenes.explore.details.transport.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import world.skratch.app.R

class ExploreTransportSectionDrivingView(context: Context, attrs: AttributeSet?): BaseLayoutView(context,attrs) {

    override fun getLayoutRes(): Int = R.layout.view_explore_transport_section_driving

    var drivingSideRight: Boolean? = null
        set(value) {
            field = value
            // A null value passes false to showGone. Any non-null value, true or false, passes
            // true.
            this.showGone(drivingSideRight != null)
            findViewById<TextView>(R.id.tvDrivingSideDirectionTSD).text =
                if (drivingSideRight ?: false)
                    context.getString(R.string.explore_transport_drivingside_right)
                else context.getString(R.string.explore_transport_drivingside_left)
            findViewById<ImageView>(R.id.imgDrivingSideTSD).setImageResource(
                if (drivingSideRight ?: false)
                    R.drawable.ic_drivingside_right
                else R.drawable.ic_drivingside_left
            )
        }
}
