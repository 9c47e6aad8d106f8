/*
 * Handles the result of the review-info request. On success it either launches the review flow or,
 * for a no-op ReviewInfo, builds an already-completed task. In both cases it attaches
 * ReviewFailureListener to the flow task on the main thread. If the request itself failed, it
 * shows RateDialog at once, so RateDialog is the fallback whenever the review cannot run.
 */
package dialogs;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnCompleteListenerEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

public final class ReviewFlowListener implements OnCompleteListener {

    public final ReviewHelper helper;
    /**
     * Supplies the handler given to the review result receiver.
     */
    public final ReviewManager reviewManager;

    public ReviewFlowListener(ReviewHelper helper, ReviewManager reviewManager) {
        this.helper = helper;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The cast assumes the successful request task holds a ReviewInfo.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Activity activity = helper.activity;
            Task flowTask;
            if (reviewInfo.isNoOp()) {
                // Nothing to show: complete the flow right away with a null result
                flowTask = new Task();
                // The lock and the complete flag make completion a one-time step; completing the same
                // task a second time throws IllegalStateException.
                synchronized (flowTask.lock) {
                    if (flowTask.complete) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    flowTask.complete = true;
                    flowTask.result = null;
                }
                // Delivers the null result to any listeners already queued, before the failure
                // listener is added below.
                flowTask.listenerQueue.flush(flowTask);
            } else {
                // Launches the wrapper activity with the review's pending intent and the host
                // window's current system UI visibility flags.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class).putExtra("confirmation_intent", reviewInfo.pendingIntent()).putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource completionSource = new TaskCompletionSource();
                // The receiver gets the completion source whose task becomes flowTask, so the
                // activity's outcome completes that task.
                intent.putExtra("result_receiver", new app.review.ReviewResultReceiver(reviewManager.handler, completionSource));
                activity.startActivity(intent);
                flowTask = completionSource.task;
            }
            // Attached on both branches, so RateDialog appears whenever the flow task ends with
            // isSuccessful() false.
            ReviewFailureListener failureListener = new ReviewFailureListener(helper);
            flowTask.listenerQueue.add(new OnCompleteListenerEntry(TaskExecutors.MAIN_THREAD, failureListener));
            // Needed after adding the listener because in the no-op branch the task was completed
            // before the listener existed.
            flowTask.flushIfComplete();
        } else {
            new RateDialog(helper.activity).show();
        }
    }

}
