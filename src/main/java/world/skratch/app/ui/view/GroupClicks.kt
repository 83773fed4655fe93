package world.skratch.app.ui.view

import android.view.View
import androidx.constraintlayout.widget.Group

/** Sets the listener on every view the group references. */
fun Group.setAllOnClickListener(listener: (View) -> Unit) =
    referencedIds.forEach { rootView.findViewById<View>(it).setOnClickListener(listener) }
