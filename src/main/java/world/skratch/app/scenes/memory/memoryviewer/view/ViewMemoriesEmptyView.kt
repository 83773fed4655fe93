/*
 * Shows the empty-memories message with one phrase coloured and tappable, calling onUploadClicked.
 * initViews builds a SpannableString from the message, finds the upload phrase with WordLocator,
 * and gives each SpanConfig either a clickable LinkSpan or a plain colour span.
 */
package world.skratch.app.scenes.memory.memoryviewer.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import app.memory.viewer.ui.LinkSpan
import app.memory.viewer.ui.SpanConfig
import app.text.span.WordLocator
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import kotlinx.android.synthetic.main.view_memory_viewer_empty.view.*
import world.skratch.app.R

class ViewMemoriesEmptyView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.view_memory_viewer_empty

    override fun initViews() {
        // Without LinkMovementMethod, taps never reach the clickable spans in this text.
        tvRoot.movementMethod = LinkMovementMethod.getInstance()

        val text = context.getString(R.string.view_memories_empty)
        val wordToSpan = context.getString(R.string.view_memories_empty_upload)
        val wordLocator = WordLocator(text, wordToSpan)
        val color = context.getColorCompat(R.color.colorPrimary)
        // onUploadClicked is read on each tap, so a callback assigned after initViews is used.
        val spanConfigs = listOf(SpanConfig(wordLocator, color) { onUploadClicked?.invoke() })
        val spannableString = SpannableString(text)

        for (spanConfig in spanConfigs) {
            // Configs with a click listener get a LinkSpan; the others only get the colour. Both
            // span the range from indexOfWord up to endIndex, end exclusive.
            if (spanConfig.clickListener != null) {
                spannableString.setSpan(LinkSpan(this, spanConfig), spanConfig.spanIndex.indexOfWord(), spanConfig.spanIndex.endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(ForegroundColorSpan(spanConfig.color), spanConfig.spanIndex.indexOfWord(), spanConfig.spanIndex.endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        tvRoot.text = spannableString
    }

    /**
     * Stays null until a caller assigns it; a tap before then does nothing.
     */
    var onUploadClicked: (() -> Unit)? = null
}
