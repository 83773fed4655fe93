/*
 * Forwards emitDelayed to setValueDelayed, and checkNotNullFormatted to Dagger's
 * Preconditions.checkNotNull, which throws NullPointerException with the formatted message on
 * null.
 */
package app.core.util.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.setValueDelayed
import dagger.internal.Preconditions

fun <T> MutableLiveData<T>.emitDelayed(value: T) = setValueDelayed(value)

fun <T : Any> checkNotNullFormatted(obj: T?, format: String, arg: Any): T? = Preconditions.checkNotNull(obj, format, arg)
