/*
 * Shows a title-less rate dialog with five star images that blink between empty and full, plus OK
 * and No buttons. A main-looper handler drives the blinking by reposting one runnable, and
 * RateCancelListener clears that handler when the dialog is cancelled. The No button cancels the
 * dialog, so it takes the same path. OK goes to a main click listener with option 2. The activity,
 * preferences, editor and finishOnCancel flag are public, so the cancel listener can update a
 * cancel count and decide how to leave the activity.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import quavotro.hapticfeedback.R;
import app.overlay.PrefKeys;
import app.purchase.MainClickListener;

public final class RateDialog extends Dialog {

    public final Activity activity;
    public final PrefKeys helper = new PrefKeys();
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    /**
     * Set in onCreate and shared with RateCancelListener, which removes its pending callbacks.
     */
    public Handler handler;
    public final boolean finishOnCancel;
    public static final int defaultFlag = 0;
    /**
     * This records which image the next tick sets: true means the next tick shows empty stars.
     */
    public boolean filled = true;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This is always true here, so a cancel always leaves the activity, either by finishing it
        // or by moving it to the back.
        this.finishOnCancel = true;
        preferences = activity.getSharedPreferences("SdDCW0qL5K", defaultFlag);
        preferencesEditor = preferences.edit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final ImageView star1 = findViewById(R.id.img_ratedialog_star1);
        final ImageView star2 = findViewById(R.id.img_ratedialog_star2);
        final ImageView star3 = findViewById(R.id.img_ratedialog_star3);
        final ImageView star4 = findViewById(R.id.img_ratedialog_star4);
        final ImageView star5 = findViewById(R.id.img_ratedialog_star5);
        final AppCompatButton okButton = findViewById(R.id.btn_ratedialog_ok);
        final AppCompatButton noButton = findViewById(R.id.btn_ratedialog_no);

        // Blinks the stars between empty and full every 400 ms.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    star1.setImageResource(R.drawable.star);
                    star2.setImageResource(R.drawable.star);
                    star3.setImageResource(R.drawable.star);
                    star4.setImageResource(R.drawable.star);
                    star5.setImageResource(R.drawable.star);
                    filled = false;
                } else {
                    star1.setImageResource(R.drawable.star_full);
                    star2.setImageResource(R.drawable.star_full);
                    star3.setImageResource(R.drawable.star_full);
                    star4.setImageResource(R.drawable.star_full);
                    star5.setImageResource(R.drawable.star_full);
                    filled = true;
                }
                // Reposting keeps the loop going, with empty stars at 400 ms, full at 800 ms,
                // empty at 1200 ms, and so on until the cancel listener removes it.
                handler.postDelayed(this, 400);
            }
        }, 400);
        okButton.setOnClickListener(new MainClickListener(this, 2));
        noButton.setOnClickListener(new RateCancelClickListener(this));

        setOnCancelListener(new RateCancelListener(this));
    }
}
