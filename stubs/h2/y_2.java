package h2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the billing library's PURCHASES_UPDATED receiver: it hands the end of a purchase
 * flow to the client's listener. {@code b} is set while it is registered; {@code c} is its holder.
 */
public final class y_2 extends BroadcastReceiver {
    public final g_2 a;
    public boolean b;
    public final z c;

    public y_2(z holder, g_2 listener) {
        c = holder;
        a = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The stand-in store never hands over a purchase, so only the response code comes along.
        a.d(new e_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE")), null);
    }
}
