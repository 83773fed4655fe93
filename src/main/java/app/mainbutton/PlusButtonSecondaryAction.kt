/*
 * Forwards each call to the button listener's secondary action; nothing happens while the listener
 * is null.
 */
package app.mainbutton

import world.skratch.app.scenes.main.maincontrollers.view.MainPlusButton

class PlusButtonSecondaryAction(private val button: MainPlusButton) : () -> Unit {
    override fun invoke() {
        button.listener?.onSecondaryAction()
    }
}
