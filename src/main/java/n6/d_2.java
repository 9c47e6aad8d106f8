package n6;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends ResultReceiver {

    public final TaskCompletionSource callback;

    public d_2(final Handler handler, final TaskCompletionSource callback) {
        super(handler);
        this.callback = callback;
    }

    /**
     * Completes the callback with null for every result; resultCode and resultData are ignored.
     */
    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        callback.setResult(null);
    }
}
