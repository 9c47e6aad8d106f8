/*
 * Shows a title-less donate dialog with a transparent window background and two buttons. OK hands
 * the dialog to a purchase click handler with option 1, No hands it to an ads click listener with
 * option 3, and cancelling goes to an exit cancel listener. The shared preferences and their
 * editor are opened in the constructor and kept in public fields, so listeners holding this dialog
 * can read and write them.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import ads.ShowAdsClickListener;
import quavotro.hapticfeedback.R;
import app.overlay.PrefKeys;
import app.purchase.PurchaseOptionClickHandler;

import java.util.Objects;

public final class DonateDialog extends Dialog {

    public final Activity activity;
    public final PrefKeys helper = new PrefKeys();
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor preferencesEditor;
    public static final int defaultFlag = 0;

    public DonateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        Objects.requireNonNull(helper);
        // This is the same preferences file and mode that RateDialog opens; mode 0 is
        // Context.MODE_PRIVATE.
        preferences = activity.getSharedPreferences("SdDCW0qL5K", defaultFlag);
        preferencesEditor = preferences.edit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_donate);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        final AppCompatButton okButton = findViewById(R.id.btn_donatedialog_ok);
        final AppCompatButton noButton = findViewById(R.id.btn_donatedialog_no);
        okButton.setOnClickListener(new PurchaseOptionClickHandler(this, 1));
        noButton.setOnClickListener(new ShowAdsClickListener(this, 3));

        setOnCancelListener(new ExitCancelListener(this));
    }
}
