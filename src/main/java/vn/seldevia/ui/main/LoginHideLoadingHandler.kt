/*
 * A stateless singleton; wherever it is passed as the hide-loading callback, that callback has no
 * effect.
 */
package vn.seldevia.ui.main

/**
 * Nothing to do when the SDK login answers: the loading overlay ends when the page has loaded
 * (success) or in LoginErrorHandler (error).
 */
internal object LoginHideLoadingHandler : () -> Unit {
    override fun invoke() {}
}
