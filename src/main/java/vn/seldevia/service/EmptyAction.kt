/*
 * A shared no-op callback for places that require a () -> Unit handler.
 */
package vn.seldevia.service

internal object EmptyAction : () -> Unit {

    override fun invoke() {}
}
