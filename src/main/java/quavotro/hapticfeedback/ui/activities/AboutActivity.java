/*
 * Shows a full-screen about page whose toolbar acts as the action bar with an up arrow, and wires
 * three contact rows to click listeners built with this activity. Pressing the up arrow goes back
 * through onOptionsItemSelected. A static helper upper-cases the first letter of each
 * whitespace-separated word.
 */
package quavotro.hapticfeedback.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ads.ShowAdsClickListener;

import app.purchase.ClickActionListener;
import app.purchase.TelegramLinkListener;

import quavotro.hapticfeedback.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about);
        MaterialToolbar myToolbar5 = findViewById(R.id.toolbar_about);
        getDelegate().setSupportActionBar(myToolbar5);
        // getSupportActionBar can return null, so the up-arrow setup is guarded.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }
        FrameLayout gmail = findViewById(R.id.ly_gmail);
        FrameLayout facebook = findViewById(R.id.ly_facebook);
        FrameLayout telegram = findViewById(R.id.ly_telegram);
        gmail.setOnClickListener(new ShowAdsClickListener(this, 1));

        facebook.setOnClickListener(new ClickActionListener(this, 0));

        telegram.setOnClickListener(new TelegramLinkListener(this));
    }

    /**
     * Upper-cases the first letter at the start or after whitespace and leaves every other
     * character as it is; a non-letter does not use up the pending capital. For example, "hi
     * wORLD 2nd" gives "Hi  WORLD 2Nd". Null or empty input is returned unchanged.
     */
    public static String capitalizeWords(String text) {
        if (TextUtils.isEmpty(text)) return text;

        char[] chars = text.toCharArray();
        StringBuilder result = new StringBuilder();
        boolean capitalizeNext = true;

        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                result.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result.append(c);
            }
        }

        return result.toString();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
