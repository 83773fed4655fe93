/*
 * View for a mobile operator; assigning mobileOperator writes the operator's name into the label,
 * and assigning null clears it.
 */
package app.explore.keyinfo.operator

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base.BaseLayoutView
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreMobileOperator

class MobileOperatorView(context: Context, set: AttributeSet? = null) : BaseLayoutView(context, set) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_mobileoperator

    var mobileOperator: ExploreMobileOperator? = null
        set(operator) {
            field = operator
            // Reading the stored field rather than the parameter keeps the label matched to the
            // property's value.
            findViewById<TextView>(R.id.tvPhoneOperatorNameKM).text = field?.name
        }
}
