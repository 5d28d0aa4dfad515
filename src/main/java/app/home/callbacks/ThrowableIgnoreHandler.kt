/*
 * Error callback that discards the throwable it receives and does nothing else.
 */
package app.home.callbacks

object ThrowableIgnoreHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
