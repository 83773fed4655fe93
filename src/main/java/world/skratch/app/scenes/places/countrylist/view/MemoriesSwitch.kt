/*
 * Sets the switch's label and colors on every checked change. When checked, it shows the show-all
 * text with a pink track and a white thumb; when unchecked, it shows the memories-only text with
 * those colors swapped.
 */
package world.skratch.app.scenes.places.countrylist.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import world.skratch.app.R
import app.ui.view.getColorCompat

/** Switch whose text and tint colors follow its checked state. */
internal class MemoriesSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    init {
        // Runs only when the checked state changes after construction, so the initial look comes
        // from the layout attributes until the first toggle.
        setOnCheckedChangeListener { _, _ ->
            setText(
                if (isChecked) R.string.list_countries_show_all
                else R.string.list_countries_memories_only,
            )

            trackTintList = ColorStateList.valueOf(if (isChecked) context.applicationContext.getColorCompat(R.color.pink)
                                                   else Color.WHITE)
            thumbTintList = ColorStateList.valueOf(if (isChecked) Color.WHITE
                                                   else context.applicationContext.getColorCompat(R.color.pink))
        }
    }
}
