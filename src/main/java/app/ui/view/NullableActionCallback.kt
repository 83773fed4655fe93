package app.ui.view

class NullableActionCallback(private val action: (() -> Unit)?) : z.l.b.o.x_2.a {
    override fun a() { }
    override fun b() {
        // No-op when the action is null.
        action?.invoke()
    }
}
