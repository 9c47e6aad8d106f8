package dialogs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shows RateDialog only when task.isSuccessful() is false; otherwise it does nothing.
 */
public final class ReviewFailureListener implements OnCompleteListener {

    public final ReviewHelper helper;

    public ReviewFailureListener(ReviewHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            new RateDialog(helper.activity).show();
        }
    }

}
