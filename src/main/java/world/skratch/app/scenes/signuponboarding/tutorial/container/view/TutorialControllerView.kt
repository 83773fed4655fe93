/*
 * Bar of previous and next buttons that pages an attached ViewPager one step at a time and hands
 * the same pager to its page indicator. Setting viewPager links the indicator and registers a
 * PreviousButtonUpdater built on this view. The button listeners read viewPager only when clicked,
 * so with no pager a click does nothing.
 */
package world.skratch.app.scenes.signuponboarding.tutorial.container.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import onboarding.tutorial.container.listeners.PreviousButtonUpdater
import app.ui.base.BaseLayoutView
import app.ui.view.addPageChangeListener
import kotlinx.android.synthetic.main.view_tutorial_controller.view.*
import world.skratch.app.R

class TutorialControllerView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int {
        return R.layout.view_tutorial_controller
    }

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            pagerIndicatorAT.viewPager = value
            viewPager?.addPageChangeListener(PreviousButtonUpdater(this))
        }

    override fun onPostInit() {
        // setOnClickListener also marks the view clickable, which is what lets the empty listener
        // take the touch.
        setOnClickListener(NoOpClickListener)
        // ViewPager clamps the target to its page range, so going back from the first page or
        // forward from the last one stays put.
        btnPreviousAT.setOnClickListener { viewPager?.let { it.setCurrentItem(it.currentItem - 1, true) } }
        btnNextAT.setOnClickListener { viewPager?.let { it.setCurrentItem(it.currentItem + 1, true) } }
    }

    // Consumes clicks so they don't pass through to the views below.
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

}
