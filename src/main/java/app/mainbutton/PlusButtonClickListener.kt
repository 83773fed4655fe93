/*
 * Toggles the given plus button's menu on each click, whatever view was clicked.
 */
package app.mainbutton

import android.view.View
import world.skratch.app.scenes.main.maincontrollers.view.MainPlusButton

class PlusButtonClickListener(private val button: MainPlusButton) :
    View.OnClickListener {
    override fun onClick(v: View) {
        button.toggleMenu()
    }
}
