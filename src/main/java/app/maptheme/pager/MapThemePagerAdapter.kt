package app.maptheme.pager

import androidx.fragment.app.Fragment
import app.mapstyle.ui.MapStyleFragment
import app.maptheme.colors.MapColorsFragment
import app.ui.base.BaseViewBindingFragment
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current page is resumed
class MapThemePagerAdapter(fragment: BaseViewBindingFragment<*>) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, 1) {

    /**
     * Must match the positions handled in getItem: 0 is colors, every other position is map style.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> MapColorsFragment()
        else -> MapStyleFragment()
    }
}
