package vn.seldevia.service

/**
 * Hide-loading callback that does nothing.
 */
internal object EmptyHideLoadingAction : () -> Unit {

    // No loading indicator to hide in a background worker
    override fun invoke() {}
}
