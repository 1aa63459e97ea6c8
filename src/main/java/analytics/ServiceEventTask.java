/*
 * Captures the arguments of one logEvent call so it can be queued as a Runnable and run later on
 * whichever thread executes it; run forwards them all to EventLogger.logEvent, with origin always
 * null. params is kept as the same Bundle reference, so changes the caller makes to it before run
 * are seen.
 */
package analytics;

import android.os.Bundle;

public final class ServiceEventTask implements Runnable {

    public final String name;
    public final String event;
    public final long timestamp;
    public final boolean realtime;
    public final boolean internal;
    public final EventLogger service;
    public final boolean cached;
    public final String origin;
    public final Bundle params;

    public ServiceEventTask(EventLogger service, String name, String event, long timestamp, Bundle params, boolean realtime, boolean internal, boolean cached) {
        this.service = service;
        this.name = name;
        this.event = event;
        this.timestamp = timestamp;
        this.params = params;
        this.realtime = realtime;
        this.internal = internal;
        this.cached = cached;
        this.origin = null;
    }

    @Override
    public final void run() {
        this.service.logEvent(this.name, this.event, this.timestamp, this.params, this.realtime, this.internal, this.cached, this.origin);
    }

}
