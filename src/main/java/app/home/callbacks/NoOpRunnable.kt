package app.home.callbacks

/**
 * Stateless no-argument callback; every invocation simply returns Unit and does nothing.
 */
object NoOpRunnable : () -> Unit {
    override fun invoke() = Unit
}
