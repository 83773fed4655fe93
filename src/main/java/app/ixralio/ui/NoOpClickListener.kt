/*
 * A click listener whose onClick does nothing, shared as one instance.
 */
package app.ixralio.ui

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
