package dialogs;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import q6.l_2;

/**
 * Handles the result of the review-info task. On success it either completes a flow task at once
 * or launches PlayCoreDialogWrapperActivity, and attaches ReviewFailureListener in both cases.
 * Otherwise it falls back to RateDialog.
 */
public final class ReviewFlowListener implements q6.a_2 {

    public final ReviewHelper helper;
    public final n6.e_2 reviewManager;

    public ReviewFlowListener(ReviewHelper helper, n6.e_2 reviewManager) {
        this.helper = helper;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(q6.o_2 task) {
        if (task.b()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.a();
            Activity activity = helper.activity;
            q6.o_2 flowTask;
            if (reviewInfo.g()) {
                // Nothing to show: complete the flow right away with a null result
                flowTask = new q6.o_2();
                // The lock and the c flag make completion a one-time step; completing the same
                // task a second time throws IllegalStateException.
                synchronized (flowTask.a) {
                    if (flowTask.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    flowTask.c = true;
                    flowTask.d = null;
                }
                flowTask.b.b(flowTask);
            } else {
                // The wrapper activity receives the confirmation intent from reviewInfo, the decor
                // view's current system UI visibility, and a "result_receiver" tied to
                // completionSource.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class).putExtra("confirmation_intent", reviewInfo.c()).putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                l_2 completionSource = new l_2();
                intent.putExtra("result_receiver", new app.review.ReviewResultReceiver(reviewManager.b, completionSource));
                activity.startActivity(intent);
                flowTask = completionSource.a;
            }
            // Attached on both branches, so RateDialog appears whenever the flow task ends with
            // b() false.
            ReviewFailureListener failureListener = new ReviewFailureListener(helper);
            flowTask.b.a(new q6.g_2(q6.e_2.a, failureListener));
            flowTask.c();
        } else {
            new RateDialog(helper.activity).show();
        }
    }

}
