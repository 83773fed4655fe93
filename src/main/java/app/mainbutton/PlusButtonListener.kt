/*
 * Callback contract for the plus button's two actions, primary and secondary.
 */
package app.mainbutton

interface PlusButtonListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
