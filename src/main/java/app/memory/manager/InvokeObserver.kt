package app.memory.manager

import y.q.a0_2

/**
 * Adapts a String lambda to the observer interface so the manager can register plain functions.
 */
internal class InvokeObserver(
    private val body: (String) -> Unit
) : a0_2<String> {

    override fun a(value: String) {
        body.invoke(value)
    }

}
