/*
 * Gives custom FrameLayout views a fixed setup order: during construction it inflates the
 * subclass's layout into itself, then calls initViews, then onPostInit.
 */
package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class BaseLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // This runs in the superclass init, so subclass properties with initializers are not yet
        // assigned when these hooks execute.
        inflate(context, getLayoutRes(), this)
        initViews()
        onPostInit()
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun initViews() { }

    open fun onPostInit() { }
}
