package app.util

import androidx.lifecycle.MutableLiveData

/** The name MarkPlacesManager posts its warnings with. */
fun <T> MutableLiveData<T>.postWithDelay(value: T) = setValueDelayed(value)
