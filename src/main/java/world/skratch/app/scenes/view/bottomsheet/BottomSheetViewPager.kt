package world.skratch.app.scenes.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the tab pager sheets (layout fragment_searchabletabpager).
 */
class BottomSheetViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
