/*
 * Click listener whose onClick does nothing, so taps on the view it is attached to stop there.
 */
package settings.profile.ui

import android.view.View

object EmptyClickListener: View.OnClickListener {

    override fun onClick(view: View?) {

    }
}
