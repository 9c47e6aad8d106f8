/*
 * ResultReceiver that completes its task with a null result for any result code and ignores the
 * data bundle, so callers learn only that the flow has ended.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {

    public final TaskCompletionSource callback;

    public ReviewResultReceiver(final Handler handler, final TaskCompletionSource callback) {
        // The handler decides which thread onReceiveResult runs on; with a null handler the result
        // is delivered on the sender's thread.
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        callback.setResult(null);
    }
}
