// Stands in for what the Kotlin Android Extensions plugin generated for layout view_memory_viewer.
package kotlinx.android.synthetic.main.view_memory_viewer.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R

/**
 * tvTerritoryName and tvCount share names and ids with the getters for row_filter_location. Which
 * layout a call reads from depends on the receiver, not the import.
 */
val View.tvTerritoryName: TextView get() = findViewById(R.id.tvTerritoryName)
val View.tvCount: TextView get() = findViewById(R.id.tvCount)
val View.imgDelete: ImageView get() = findViewById(R.id.imgDelete)
val View.imgCloseThumbnails: ImageView get() = findViewById(R.id.imgCloseThumbnails)
val View.llSummary: LinearLayout get() = findViewById(R.id.llSummary)
val View.llAddMemories: LinearLayout get() = findViewById(R.id.llAddMemories)
/**
 * The view under this id must be a MemoryView, the app class named in full here.
 */
val View.memoryView: world.skratch.app.scenes.memory.memoryviewer.view.MemoryView get() = findViewById(R.id.memoryView)
/**
 * progressBar is also declared for view_button_loadable_round, with the same id but a separate
 * import.
 */
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
