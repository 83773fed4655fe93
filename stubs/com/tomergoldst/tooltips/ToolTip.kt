// Stand-in for tomergoldst's tooltips library (com.tomergoldst.tooltips), which no registry here serves:
// the builder of a tip's settings, as ToolTipsManager.show reads them.
package com.tomergoldst.tooltips

import android.content.Context
import android.view.View
import android.view.ViewGroup

class ToolTip private constructor(b: Builder) {
    val context = b.context
    val anchorView = b.anchorView
    val rootView = b.root
    val message = b.message
    val position = b.position
    val align = b.align
    val offsetY = b.offsetY
    val backgroundColor = b.backgroundColor
    val elevation = b.elevation
    val textGravity = b.textGravity
    val textAppearanceStyle = b.textAppearance

    class Builder(val context: Context, val anchorView: View, val root: ViewGroup, val message: String, val position: Int) {
        internal var align = ALIGN_CENTER
        internal var offsetY = 0
        internal var backgroundColor = 0
        internal var elevation = 0f
        internal var textGravity = GRAVITY_CENTER
        internal var textAppearance = 0

        fun setAlign(align: Int) = apply { this.align = align }
        fun setOffsetY(offset: Int) = apply { offsetY = offset }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setElevation(elevation: Float) = apply { this.elevation = elevation }
        fun setGravity(gravity: Int) = apply { textGravity = gravity }
        fun setTextAppearance(style: Int) = apply { textAppearance = style }
        fun build() = ToolTip(this)
    }

    companion object {
        const val POSITION_ABOVE = 0
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
        const val GRAVITY_CENTER = 0
        const val GRAVITY_LEFT = 1
        const val GRAVITY_RIGHT = 2
    }
}
