/*
 * RecyclerView that can be inflated from XML and always declares a fixed size, so adapter changes
 * skip re-measuring it.
 */
package world.skratch.app.scenes.memory.uploader.listmemories.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class UploaderRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {
    init {
        setHasFixedSize(true)
    }
}
