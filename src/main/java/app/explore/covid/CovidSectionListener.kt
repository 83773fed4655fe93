package app.explore.covid

import android.view.View
import androidx.core.os.bundleOf
import app.covid.infopanel.model.CovidInfoItem
import app.covid.infopanel.ui.CovidInfoPanelFragment
import app.ui.view.showGone
import covid.view.CovidSourceListener

/** What the covid tab does with the main section's taps; its slots stand for the section's link, share and close callbacks, and back is the territory switch. */
interface CovidSectionListener : CovidSourceListener {
    fun onPlaceClicked(placeId: String)
    fun onRetryClicked()
    fun onPlaceIdClicked(placeId: String)
    fun onUsaStatesClicked()

    /**
     * These defaults let the covid tab implement only its own four callbacks; each passes its
     * string on unchanged, and close passes nothing.
     */
    override fun onLinkClicked(link: String) = onPlaceClicked(link)
    override fun onShareClicked(url: String) = onPlaceIdClicked(url)
    override fun onClose() = onUsaStatesClicked()
}

/** Opens the detail sheet of one covid rule. */
fun CovidHealthFragment.showPlaceList(item: CovidInfoItem) =
    CovidInfoPanelFragment().apply { arguments = bundleOf("key_info_item" to item) }.showSheet(childFragmentManager)

fun View.visibleOrGone(visible: Boolean) = showGone(visible)
