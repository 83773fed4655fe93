/*
 * Callback contract with four events: a clicked link, back, share and close.
 */
package covid.view

interface CovidSourceListener {
  fun onLinkClicked(link: String)

  fun onBackClicked()

  fun onShareClicked(url: String)

  fun onClose()
}
