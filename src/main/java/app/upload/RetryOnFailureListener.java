/*
 * Completes a report's task once the transport calls back. An error fails the task at once.
 * Otherwise it starts an extra upload pass on its own thread and waits for it, for a bounded time,
 * before handing back the report.
 */
package app.upload;

import com.google.android.gms.tasks.TaskCompletionSource;

import events.ScheduleCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reports.ReportExecutors;
import reports.SessionReport;

public final class RetryOnFailureListener implements ScheduleCallback {
    public final UploadRateLimiter rateLimiter;
    public final TaskCompletionSource resultSource;
    public final SessionReport request;

    @Override
    public final void onFailure(Exception exception) {
        UploadRateLimiter limiter = rateLimiter;
        TaskCompletionSource<SessionReport> result = resultSource;
        SessionReport record = request;
        if (exception != null) {
            result.trySetException(exception);
            return;
        }
        // On success, waits up to two seconds for the upload thread before completing the task.
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(new UploadTask(limiter, latch)).start();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ExecutorService executor = ReportExecutors.executor;
        boolean interrupted = false;
        long timeoutNanos = timeUnit.toNanos(2L);
        long deadline = System.nanoTime() + timeoutNanos;
        // After an interrupt, the wait resumes with only the time left before the deadline; an
        // interrupt at 0.5 s leaves 1.5 s. Once the time is spent, await returns at once.
        while (true) {
            try {
                latch.await(timeoutNanos, TimeUnit.NANOSECONDS);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                timeoutNanos = deadline - System.nanoTime();
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        // The interrupt is restored after the wait, so callers still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // The report is set as the result whether or not the latch was released within two
        // seconds.
        result.trySetResult(record);
    }

    public RetryOnFailureListener(TaskCompletionSource ref, SessionReport rep, UploadRateLimiter rateLimiter) {
        this.rateLimiter = rateLimiter;
        this.resultSource = ref;
        this.request = rep;
    }
}
