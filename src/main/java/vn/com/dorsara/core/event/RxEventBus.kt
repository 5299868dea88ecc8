/*
 * A process-wide publish bus; nothing is replayed, so a late subscriber misses earlier events.
 */
package vn.com.dorsara.core.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus. Events may be sent from any thread (the page bridge calls come on a
 * background thread); listeners get each event sent after they subscribed, on the sender's
 * thread, and pick the codes they handle.
 */
object RxEventBus {

    /**
     * toSerialized lets several threads call onNext without breaking the Rx rule that emissions
     * never overlap.
     */
    private val bus = PublishSubject.create<RxEvent>().toSerialized()

    fun send(event: RxEvent) {
        bus.onNext(event)
    }

    fun listen(): Observable<RxEvent> = bus
}
