package app.callback

/**
 * Stateless shared singleton; pass it wherever a no-argument callback is required but nothing
 * should happen.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
