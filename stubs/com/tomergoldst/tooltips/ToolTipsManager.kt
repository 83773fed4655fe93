// Stand-in for tomergoldst's tooltips library (com.tomergoldst.tooltips), which no registry here serves:
// shows a tip as a coloured TextView above its anchor in the root layout (no arrow drawable), one per anchor;
// a tap removes it and tells the listener.
package com.tomergoldst.tooltips

import android.view.Gravity
import android.view.View
import android.widget.TextView

class ToolTipsManager(private val listener: TipListener? = null) {

    fun interface TipListener {
        fun onTipDismissed(view: View, anchorViewId: Int, byUser: Boolean)
    }

    private val tips = HashMap<Int, View>()

    fun show(tip: ToolTip): View {
        val anchor = tip.anchorView
        tips[anchor.id]?.let { return it }
        val view = TextView(tip.context).apply {
            text = tip.message
            gravity = when (tip.textGravity) { ToolTip.GRAVITY_LEFT -> Gravity.START; ToolTip.GRAVITY_RIGHT -> Gravity.END; else -> Gravity.CENTER }
            if (tip.textAppearanceStyle != 0) setTextAppearance(tip.textAppearanceStyle)
            setBackgroundColor(tip.backgroundColor)
            elevation = tip.elevation
            setOnClickListener { dismiss(anchor.id, true) }
        }
        tip.rootView.addView(view)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val a = IntArray(2).also { anchor.getLocationInWindow(it) }
        val r = IntArray(2).also { tip.rootView.getLocationInWindow(it) }
        view.translationX = (a[0] - r[0] + when (tip.align) {
            ToolTip.ALIGN_CENTER -> (anchor.width - view.measuredWidth) / 2
            ToolTip.ALIGN_RIGHT -> anchor.width - view.measuredWidth
            else -> 0
        }).toFloat()
        view.translationY = (a[1] - r[1] - view.measuredHeight + tip.offsetY).toFloat()
        tips[anchor.id] = view
        return view
    }

    fun dismiss(anchorViewId: Int, byUser: Boolean = false) {
        val view = tips.remove(anchorViewId) ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        listener?.onTipDismissed(view, anchorViewId, byUser)
    }
}
