/*
 * Builds tab titles from a label and an optional count: a null count gives just the label, counts
 * up to 999 show the number, and larger counts show thousands to one decimal.
 */
package app.tabpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class CountedPagerAdapter(containerFragment: Fragment) : FragmentStatePagerAdapter(containerFragment.childFragmentManager, 1) {

    abstract fun getPageLabel(position: Int) : String?

    abstract fun getPageCount(position: Int) : Int?

    override fun getPageTitle(position: Int): CharSequence {
        val label = getPageLabel(position)
        val countString = getPageCount(position)?.let { count ->
            val countStringRepr = if (count > 999) {
                // For example, 1500 becomes "1.5k", so the title reads "Label (1.5k)"; format uses
                // the default locale's decimal mark.
                val countInK = count.toDouble() / 1000
                "%.1fk".format(countInK)
            } else {
                count.toString()
            }
            " ($countStringRepr)"
        }.orEmpty()
        return "$label$countString"
    }
}
