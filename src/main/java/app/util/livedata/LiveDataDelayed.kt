/*
 * Gives setValueDelayed the name postValueDelayed, so the value is set rather than posted.
 */
package app.util.livedata

import androidx.lifecycle.MutableLiveData
import app.util.setValueDelayed

fun <T> MutableLiveData<T>.postValueDelayed(value: T) = setValueDelayed(value)
