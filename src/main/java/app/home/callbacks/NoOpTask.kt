package app.home.callbacks

/**
 * Stateless singleton task that returns immediately; invoking it has no effect.
 */
object NoOpTask : () -> Unit {
    override fun invoke() = Unit
}
