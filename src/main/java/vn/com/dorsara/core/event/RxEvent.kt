package vn.com.dorsara.core.event

/**
 * One event on [RxEventBus]: listeners match on [code]; [data] is the payload, or null.
 */
data class RxEvent(val code: Int, val data: Any?)
