package app.util

import androidx.lifecycle.MutableLiveData
import app.ui.view.runDelayed

/** Sets the value on the main thread after runDelayed's default delay. */
fun <T> MutableLiveData<T>.setValueDelayed(value: T) = runDelayed { this.value = value }
