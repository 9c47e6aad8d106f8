package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import q6.l_2;

public final class ReviewResultReceiver extends ResultReceiver {

    public final l_2 callback;

    public ReviewResultReceiver(final Handler handler, final l_2 callback) {
        super(handler);
        this.callback = callback;
    }

    /**
     * Completes the callback with null for every result; resultCode and resultData are ignored.
     */
    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        callback.b(null);
    }
}
