/*
 * Search bar whose colours come from XML attributes and whose text, focus and cancel events go to
 * optional callbacks. The init block reads the styled attributes and pushes them through the
 * property setters. onPostInit then wires the edit text, the clear icon and the cancel label. Text
 * changes drive the clear icon and onQueryListener. Focus changes tint the search icon and, when
 * showCancelWhenActivated is set, schedule a SearchCancelAction.
 */
package world.skratch.app.scenes.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.search.SearchCancelAction
import app.ui.base.BaseLayoutView
import app.ui.view.runDelayed
import app.ui.view.show
import androidx.core.widget.addTextChangedListener
import app.ui.view.onClick
import app.ui.view.showKeyboard
import kotlinx.android.synthetic.main.view_search.view.*
import world.skratch.app.R

class SearchView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.view_search

    var showCancelWhenActivated = false

    /**
     * Declaration defaults like this one are stored without calling the setter; only the
     * assignments in init reach the views.
     */
    var backgroundTint = Color.parseColor("#99000000")
        set(value) {
            field = value
            contentLayoutVS.setBackgroundTintList(ColorStateList.valueOf(value))
        }

    var textColor = Color.WHITE
        set(value) {
            field = value
            etSearch.setTextColor(value)
        }

    var hintColor = Color.WHITE
        set(value) {
            field = value
            etSearch.setHintTextColor(value)
        }

    var clearBackgroundTint = Color.parseColor("#99000000")
        set(value) {
            field = value
            imgClear.setBackgroundTintList(ColorStateList.valueOf(value))
        }

    var clearIconTint = Color.parseColor("#99000000")
        set(value) {
            field = value
            imgClear.setImageTintList(ColorStateList.valueOf(value))
        }

    /**
     * Receives the text after every change, including an empty string when either the clear icon
     * or cancel empties the field.
     */
    var onQueryListener: ((String?) -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SearchView,
            0, 0
        )
        try {
            // R.styleable.SearchView is merged with AppCompat's, so its own attributes are read
            // by name. Assigning through the setters applies each colour to the views during init.
            showCancelWhenActivated = array.getBoolean(R.styleable.SearchView_sv_show_cancel, false)
            backgroundTint = array.getColor(R.styleable.SearchView_sv_background_tint, Color.parseColor("#99000000"))
            // Each getColor default applies only when that attribute is missing from the XML.
            textColor = array.getColor(R.styleable.SearchView_sv_text_color, -1)
            hintColor = array.getColor(R.styleable.SearchView_sv_hint_color, Color.parseColor("#B2FFFFFF"))
            clearBackgroundTint = array.getColor(R.styleable.SearchView_sv_clear_background_tint, Color.parseColor("#B2FFFFFF"))
            clearIconTint = array.getColor(R.styleable.SearchView_sv_clear_icon_tint, -16777216)
        } finally {
            array.recycle()
        }
    }

    override fun onPostInit() {
        etSearch.addTextChangedListener {
            // The clear icon shows only while there is text, so emptying the field hides it again
            // through this same listener.
            imgClear.show(!it.isNullOrEmpty())
            onQueryListener?.invoke(it?.toString())
        }

        etSearch.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (showCancelWhenActivated) {
                    // The action runs 200 ms later and carries the focus state of this change, not
                    // the state at the moment it runs.
                    runDelayed(200L, SearchCancelAction(this@SearchView, hasFocus))
                }
                // While focused, the search icon takes the text colour; otherwise it takes the
                // hint colour.
                imgSearch.setImageTintList(ColorStateList.valueOf(if (hasFocus) textColor else hintColor))
            }
        })

        imgClear.setOnClickListener { etSearch.setText("") }

        // Order matters. Clearing the text first emits an empty query. Clearing focus then fires
        // the focus listener with false. onCancelClicked runs last.
        tvVSCancel.onClick {
            etSearch.setText("")
            clearSearchFocus()
            onCancelClicked?.invoke()
        }
    }

    override fun initViews() {
        // The keyboard stays down at start; focusing the search brings it up.
        rootLayoutVS.showKeyboard(false)
    }

    /**
     * Counterpart of clearSearchFocus, which undoes both steps.
     */
    fun focusSearch() {
        etSearch.requestFocus()
        etSearch.showKeyboard(true)
    }

    fun clearSearchFocus() {
        etSearch.clearFocus()
        etSearch.showKeyboard(false)
    }
}
