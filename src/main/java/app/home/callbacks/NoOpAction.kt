/*
 * Zero-argument callback that does nothing, for callers requiring a handler.
 */
package app.home.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
