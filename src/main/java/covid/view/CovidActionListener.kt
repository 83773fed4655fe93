/*
 * Callback contract with two actions for an implementer to handle: a primary one and a secondary
 * one.
 */
package covid.view

interface CovidActionListener {
  fun onPrimaryAction()

  fun onSecondaryAction()
}
