package app.memory.uploader.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.uploader.memories.ui.AllMemoriesFragment
import app.uploader.memories.ui.CurrentLocationFragment

/** The uploader's two tabs: all media, then media of the current location. */
class UploaderPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Must agree with getCount. Any position but 0 gives the current-location tab.
     */
    override fun getItem(position: Int) = if (position == 0) AllMemoriesFragment() else CurrentLocationFragment()
}
