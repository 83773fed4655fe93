/*
 * Shared listener that ignores every click; setting it still makes the view clickable.
 */
package app.permission

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
