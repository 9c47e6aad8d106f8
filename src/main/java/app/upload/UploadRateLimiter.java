/*
 * Paces report uploads through a single worker thread whose queue holds as many tasks as the
 * per-minute rate. Each SendTask hands its report to the transport at highest priority and then
 * sleeps. The sleep grows exponentially with a backlog level that updateBacklog raises while the
 * queue is full and lowers while it has room, by one for each elapsed window.
 */
package app.upload;

import com.google.android.gms.tasks.TaskCompletionSource;

import counters.FailureCounters;

import delivery.EventTransportImpl;

import events.EventPriority;
import events.EventTransport;
import events.PrioritizedEvent;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import model.ReportPayload;

import reports.SessionReport;

import settings.RateSettings;

public final class UploadRateLimiter {
    public final int queueCapacity;
    public final double eventsPerMinute;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final double backoffBase;
    public int backlogLevel;
    public final FailureCounters failureCounter;
    public long lastUpdateMillis;
    public final long windowMillis;
    public final EventTransport<ReportPayload> transport;

    /**
     * Runs on the single worker, so while it sleeps the next queued task waits.
     */
    public final class SendTask implements Runnable {
        public final SessionReport request;
        public final TaskCompletionSource<SessionReport> resultSource;

        @Override
        public final void run() {
            UploadRateLimiter owner = UploadRateLimiter.this;
            SessionReport record = request;
            TaskCompletionSource<SessionReport> result = resultSource;
            record.getId();
            EventTransport<ReportPayload> transport = owner.transport;
            ReportPayload encoded = record.getReport();
            PrioritizedEvent event = new PrioritizedEvent<>(encoded, EventPriority.HIGHEST);
            // The listener completes the caller's task from the transport's callback. The failure
            // counter is set to zero after every hand-off.
            RetryOnFailureListener listener = new RetryOnFailureListener(result, record, owner);
            ((EventTransportImpl) transport).schedule(event, listener);
            ((AtomicInteger) UploadRateLimiter.this.failureCounter.count).set(0);
            UploadRateLimiter limiter = UploadRateLimiter.this;
            // The pause before the next send grows with the backlog level, capped at one hour.
            double minuteMillis = 60000.0 / limiter.eventsPerMinute;
            // Example: 10 per minute and base 2 at backlog 3 give 6000 × 8 = 48000 ms; the cap of
            // 3600000 ms is one hour.
            double delayMillis = Math.min(3.6E6d, Math.pow(limiter.backoffBase, limiter.updateBacklog()) * minuteMillis);
            String.format(Locale.US, "%.2f", Double.valueOf(delayMillis / 1000.0));
            request.getId();
            long sleepMillis = (long) delayMillis;
            try {
                // An interrupt ends the sleep early and is not passed on.
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
            }
        }

        public SendTask(SessionReport rep, TaskCompletionSource ref) {
            request = rep;
            resultSource = ref;
        }
    }

    /**
     * Counts whole windows since the level last changed; the first call only stamps the clock, so
     * it returns the current level. With a 60 s window and a full queue, 150 s gives 2 windows and
     * raises the level by 2, up to at most 100. With room in the queue it falls by 2, down to no
     * less than 0. The stamp moves only when the level changes, so partial windows add up.
     */
    public final int updateBacklog() {
        if (lastUpdateMillis == 0) {
            lastUpdateMillis = System.currentTimeMillis();
        }
        int elapsed = (int) ((System.currentTimeMillis() - lastUpdateMillis) / windowMillis);
        int updated = 0;
        if (queue.size() == queueCapacity) {
            int maxLevel = 100;
            int level = backlogLevel;
            updated = Math.min(maxLevel, level + elapsed);
        } else {
            int level = backlogLevel;
            updated = Math.max(updated, level - elapsed);
        }
        if (backlogLevel != updated) {
            backlogLevel = updated;
            lastUpdateMillis = System.currentTimeMillis();
        }
        return updated;
    }

    public UploadRateLimiter(EventTransport<ReportPayload> transport, RateSettings rateConfig, FailureCounters counters) {
        double rate = rateConfig.eventsPerMinute;
        double base = rateConfig.backoffBase;
        long windowMillis = rateConfig.windowSeconds * 1000L;
        eventsPerMinute = rate;
        backoffBase = base;
        this.windowMillis = windowMillis;
        this.transport = transport;
        this.failureCounter = counters;
        // The capacity is the rate truncated, so 10.7 gives 10; ArrayBlockingQueue throws
        // IllegalArgumentException for a capacity below 1.
        int capacity = (int) rate;
        queueCapacity = capacity;
        ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(capacity);
        queue = workQueue;
        // One core thread and one maximum thread; tasks wait in the bounded queue.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, workQueue);
        backlogLevel = 0;
        lastUpdateMillis = 0;
    }
}
