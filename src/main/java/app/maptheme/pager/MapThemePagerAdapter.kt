package app.maptheme.pager

import androidx.fragment.app.Fragment
import app.mapstyle.ui.MapStyleFragment
import app.maptheme.colors.MapColorsFragment
import app.ui.base.BaseViewBindingFragment
import y.n.a.h0

// Behavior 1: only the current page is resumed
class MapThemePagerAdapter(fragment: BaseViewBindingFragment<*>) :
    h0(fragment.childFragmentManager, 1) {

    /**
     * Must match the positions handled in m: 0 is colors, every other position is map style.
     */
    override fun c(): Int = 2

    override fun m(position: Int): Fragment = when (position) {
        0 -> MapColorsFragment()
        else -> MapStyleFragment()
    }
}
