/*
 * Gives setValueDelayed the name emitWithDelay, with the same delay.
 */
package app.util.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.setValueDelayed

fun <T> MutableLiveData<T>.emitWithDelay(value: T) = setValueDelayed(value)
