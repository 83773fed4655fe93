/*
 * A search bar for the country list that passes every text change to a TerritoryListener and swaps
 * its side controls as focus changes. While the field has focus, the cancel label shows and the
 * plus icon hides. Losing focus reverses this and empties the field, which fires the text listener
 * again with an empty string. Cancel drops focus and hides the keyboard, the clear icon empties
 * the text, and the plus icon reports onDismissed.
 */
package world.skratch.app.scenes.places.countrylist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import androidx.core.widget.addTextChangedListener
import app.ui.view.showKeyboard
import app.ui.view.showGone
import app.ui.view.show
import app.ui.territory.callbacks.TerritoryListener

internal class CountryListSearchView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {
    override fun getLayoutRes(): Int =
        R.layout.view_search_country_list
    var listener: TerritoryListener? = null

    /**
     * Overridden so the inner field also loses focus and hides its keyboard.
     */
    override fun clearFocus() {
        super.clearFocus()
        findViewById<EditText>(R.id.etSearch).clearFocus()
        findViewById<EditText>(R.id.etSearch).showKeyboard(false)
    }

    override fun onPostInit() {
        findViewById<EditText>(R.id.etSearch).addTextChangedListener { text ->
            val isClearVisible: Boolean = !text.isNullOrEmpty()
            findViewById<ImageView>(R.id.imgClear)?.show(isClearVisible)
            // The text is sent as typed, including the empty string after a clear.
            listener?.onTerritoryIdSelected(text.toString())
        }

        findViewById<EditText>(R.id.etSearch).setOnFocusChangeListener { _, hasFocus ->
            findViewById<AppCompatImageView>(R.id.imgPlus).showGone(!hasFocus)
            findViewById<TextView>(R.id.tvCancel).showGone(hasFocus)

            if (!hasFocus) {
                findViewById<EditText>(R.id.etSearch).setText("")
            }
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            clearFocus()
        }
        findViewById<AppCompatImageView>(R.id.imgPlus).setOnClickListener {
            listener?.onDismissed()
        }
        findViewById<ImageView>(R.id.imgClear).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).setText("")
        }
    }
}
