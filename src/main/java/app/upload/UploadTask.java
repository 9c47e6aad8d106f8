/*
 * Runs one upload pass at highest priority for the rate limiter's transport, then releases the
 * latch that RetryOnFailureListener waits on.
 */
package app.upload;

import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import delivery.EventTransportImpl;

import events.EventPriority;
import events.EventTransport;

import java.util.concurrent.CountDownLatch;

import model.ReportPayload;

public final class UploadTask implements Runnable {
    public final UploadRateLimiter rateLimiter;
    public final CountDownLatch latch;

    @Override
    public final void run() {
        UploadRateLimiter limiter = rateLimiter;
        CountDownLatch done = latch;
        EventTransport<ReportPayload> transport = limiter.transport;
        EventPriority priority = EventPriority.HIGHEST;
        // Any other transport type throws before the latch is released, so the waiting listener
        // uses up its two-second wait.
        if (!(transport instanceof EventTransportImpl)) {
            throw new IllegalArgumentException("Expected instance of TransportImpl.");
        }
        DeliveryContext context = ((EventTransportImpl) transport).context.withPriority(priority);
        DeliveryRuntime.getInstance().uploader.upload(context, 1);
        // The latch is released only after upload returns; if upload throws, it stays closed.
        done.countDown();
    }

    public UploadTask(UploadRateLimiter rateLimiter, CountDownLatch latch) {
        this.rateLimiter = rateLimiter;
        this.latch = latch;
    }
}
