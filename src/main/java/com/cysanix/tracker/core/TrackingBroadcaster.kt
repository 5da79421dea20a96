/*
 * Fans tracking events out to subscribers through a PublishSubject, so subscribers get only the
 * events tracked after they subscribe.
 */
package com.cysanix.tracker.core

import com.cysanix.tracker.core.events.TrackingEvent
import io.reactivex.subjects.PublishSubject

class TrackingBroadcaster {

    var subject: PublishSubject<TrackingEvent> = PublishSubject.create()
        private set

    fun track(event: TrackingEvent) {
        subject.onNext(event)
    }
}
