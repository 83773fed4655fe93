package app.map.observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes a source that may hold null with an observer of its values only: null is not passed on. */
fun <T : Any> LifecycleOwner.observe(liveData: LiveData<out T?>, callback: (T) -> Unit) =
    liveData.observe(this, Observer { it?.let(callback) })
