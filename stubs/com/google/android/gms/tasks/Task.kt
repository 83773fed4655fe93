// Stand-in for Google Play services' com.google.android.gms.tasks (Task, listeners, Tasks): here only the stand-in
// services (Firebase, location) make tasks. A task is complete when made; listeners run on the next turn of the main
// looper, as the library's do.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<out TResult> internal constructor(private val value: TResult?, val exception: Exception?) {
    /**
     * Fixed: every task is done when made, unlike Play services tasks, which may still be pending.
     */
    val isComplete = true
    val isCanceled = false
    val isSuccessful get() = exception == null
    val result: TResult? get() = exception?.let { throw RuntimeExecutionException(it) } ?: value

    private fun later(action: () -> Unit) = apply { Handler(Looper.getMainLooper()).post(action) }

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = later { listener.onComplete(this) }
    fun addOnSuccessListener(listener: OnSuccessListener<TResult>) = later { if (isSuccessful) listener.onSuccess(value as TResult) }
    fun addOnFailureListener(listener: OnFailureListener) = later { exception?.let { listener.onFailure(it) } }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

fun interface OnCompleteListener<in TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<in TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

object Tasks {
    @JvmStatic fun <TResult> forResult(result: TResult) = Task(result, null)
    @JvmStatic fun <TResult> forException(e: Exception) = Task<TResult>(null, e)
}
