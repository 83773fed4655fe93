/*
 * Supplies blank pages so the pager only tracks position; each page inflates the same empty
 * layout, and the view itself serves as the page key, which isViewFromObject compares. The count
 * is fixed at six.
 */
package app.tutorial.pager

import app.ui.view.inflate
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import world.skratch.app.R

class TutorialPagerAdapter : PagerAdapter() {
	override fun getCount(): Int {
		return 6
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val layout = container.inflate(R.layout.page_tutorial_empty)
		container.addView(layout)
		return layout
	}

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as View)
	}
}
