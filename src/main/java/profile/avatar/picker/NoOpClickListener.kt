/*
 * A dialog click listener that ignores every click.
 */
package profile.avatar.picker

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {}

}
