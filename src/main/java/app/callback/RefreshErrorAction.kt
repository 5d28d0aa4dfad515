package app.callback

import x2.f_2

/**
 * The throwable is ignored, so every failure leads to the same b(false) call.
 */
class RefreshErrorAction(private val refresh: f_2) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        refresh.b(false)
    }
}
