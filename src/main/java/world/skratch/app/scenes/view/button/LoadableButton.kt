/*
 * Button whose look follows a three-way Status: enabled, disabled, or loading with a progress bar.
 * Constructor attributes set the icon, its padding, a background tint, and whether the icon stays
 * visible while loading. After construction, callers drive the button through state and imageRes.
 * Each state change toggles isEnabled, shows or hides the progress bar and the icon, and animates
 * the alpha of the root and the icon through the local fadeTo extension.
 */
package world.skratch.app.scenes.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.state.Status
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import app.ui.view.show
import world.skratch.app.R

class LoadableButton(
    context: Context, attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    var state: Status = Status.ENABLED
        set(value) {
            // Assigning the current value does nothing, so the initial ENABLED never runs this
            // branch, and the layout's own visibility and alpha stay until the first real change.
            if (field != value) {
                field = value
                when (field) {
                    Status.ENABLED -> {
                        isEnabled = true
                        findViewById<ProgressBar>(R.id.progressBar).show(false)
                        findViewById<AppCompatImageView>(R.id.imgIcon).show(true)
                        findViewById<FrameLayout>(R.id.rootLayout).fadeTo(1f)
                        findViewById<AppCompatImageView>(R.id.imgIcon).fadeTo(1f)
                    }
                    Status.DISABLED -> {
                        isEnabled = false
                        findViewById<ProgressBar>(R.id.progressBar).show(false)
                        findViewById<AppCompatImageView>(R.id.imgIcon).show(true)
                        findViewById<FrameLayout>(R.id.rootLayout).fadeTo(0.4f)
                        findViewById<AppCompatImageView>(R.id.imgIcon).fadeTo(1f)
                    }
                    Status.LOADING -> {
                        isEnabled = false
                        findViewById<ProgressBar>(R.id.progressBar).show(true)
                        // showIconWhileLoading is read only at the moment of switching, so
                        // changing it while already LOADING has no effect until the next switch
                        // into LOADING.
                        findViewById<AppCompatImageView>(R.id.imgIcon).show(showIconWhileLoading)
                        findViewById<FrameLayout>(R.id.rootLayout).fadeTo(1f)
                        findViewById<AppCompatImageView>(R.id.imgIcon).fadeTo(0.4f)
                    }
                }
            }
        }

    var imageRes: Int = 0
    set(value) {
        field = value
        // 0 means no image, and in that case the current drawable is kept.
        if (field != 0) {
            findViewById<AppCompatImageView>(R.id.imgIcon).setImageResource(field)
        }
    }

    var showIconWhileLoading: Boolean = true

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.LoadableButton, 0, 0)

        try {
            // 0 also serves as "no tint", so a fully transparent colour is skipped as well.
            val backgroundTint = ta.getColor(3, 0)
            imageRes = ta.getResourceId(1, 0)
            showIconWhileLoading = ta.getBoolean(2, true)
            // Defaults to 14dp converted to pixels, and the float dimension is truncated toward
            // zero.
            val imagePadding = ta.getDimension(0, dpToPx(14f).toFloat()).toInt()

            setIconPadding(imagePadding)

            if (backgroundTint != 0) {
                findViewById<FrameLayout>(R.id.rootLayout).backgroundTintList = ColorStateList.valueOf(backgroundTint)
            }
        } finally {
            ta.recycle()
        }
    }

    private fun setIconPadding(padding: Int) {
        findViewById<AppCompatImageView>(R.id.imgIcon).setPadding(padding, padding, padding, padding)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_button_loadable
    }

    /**
     * This member extension is usable only inside this class, and each call starts a 400 ms alpha
     * animation toward the given target.
     */
    fun View.fadeTo(alpha: Float) {
        animate().alpha(alpha).setDuration(400L).start()
    }
}
