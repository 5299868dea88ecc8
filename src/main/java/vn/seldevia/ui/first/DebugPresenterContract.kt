package vn.seldevia.ui.first

/**
 * Expose a bridge for UI layer to communicate with the logic layer
 *
 */
interface DebugPresenterContract
