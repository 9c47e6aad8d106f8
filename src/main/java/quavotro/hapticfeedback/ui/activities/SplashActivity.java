/*
 * Runs the splash screen: it applies the stored language, starts activation and billing, runs
 * one-time startup and topic steps, and schedules two delayed runnables. When billing reports
 * purchases, onPurchasesFound sets activation. Users without activation then go through the
 * birthday and consent step, and activated users go to tryNavigate. navigateNext picks the intro,
 * an app-open ad, or the main screen, and it acts once, guarded by navigated and the consent
 * manager's pendingSplash. prefs, handler and birthdayDialog are shared across these steps.
 */
package quavotro.hapticfeedback.ui.activities;

import events.PremiumUserEvent;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import callbacks.SplashOrPermissionCallback;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import ads.BirthDateListener;
import ads.CancelListener;
import ads.ConsentManager;

import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.managers.ContextManager;

import animations.BackgroundAction;
import animations.BillingManager;

import h2.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.activation.ActivationManager;
import app.overlay.PrefKeys;
import app.purchase.MainDelayRunnable;
import app.purchase.SplashAdListener;

import tracking.PremiumTracker;
import config.AppConfig;
import listeners.TrackerCompleteListener;
import v2.j_2;
import setup.StartupTask;

public class SplashActivity extends AppCompatActivity implements BillingManager.Listener {

    public ActivationManager purchaseManager;
    public BillingManager billingHelper;
    public final PrefKeys utilHelper = new PrefKeys();
    public final AppConfig keys = new AppConfig();
    public SharedPreferences prefs;
    public Handler handler;
    public ConsentManager birthdayDialog;
    /**
     * Set by tryNavigate when navigation is asked for while resumed is false.
     */
    public boolean navigationPending = false;
    public boolean resumed = false;
    /**
     * Becomes true at the end of navigateNext, which then ignores later calls.
     */
    public boolean navigated = false;
    /**
     * Makes the activation and birthday step in onPurchasesFound run once, even if purchases are
     * reported again.
     */
    public boolean birthdayChecked;

    /**
     * Navigates now when resumed is true; otherwise it only records the request in
     * navigationPending.
     */
    public final void tryNavigate() {
        if (resumed) {
            navigateNext();
        } else {
            navigationPending = true;
        }
    }
    /**
     * Picks one of three paths: the intro while the stored intro flag is false or missing, an
     * app-open ad for users without an activation key, or the main screen.
     */
    public final void navigateNext() {
        // Does nothing while the birthday picker shown in onPurchasesFound is still pending.
        if (birthdayDialog != null && birthdayDialog.pendingSplash) return;
        if (navigated) return;
        if (!prefs.getBoolean("myWQ6Irafo", false)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            // Clears only handler's callbacks, which hold the 5000 ms runnable; the 1500 ms
            // runnable sits on a separate Handler.
            handler.removeCallbacksAndMessages(null);
        } else if (!purchaseManager.hasActivationKey()) {
            try {
                handler.removeCallbacksAndMessages(null);
                if (!isDestroyed()) {
                    final Application application = getApplication();
                    // This early return skips setting navigated.
                    if (!(application instanceof ContextManager)) { tryNavigate(); return; }
                    ((ContextManager) application).appOpenAds.showAdIfAvailable(this, true, new SplashOrPermissionCallback(this));
                }
            } catch (Exception e) {
                // A failure here goes on to the main screen, as the ad's end does
                new SplashOrPermissionCallback(this).onFinished();
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            handler.removeCallbacksAndMessages(null);
        }
        // Set also when the ad path threw and went on above, so navigation is not retried.
        navigated = true;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The private preferences file read here for the language is also read in navigateNext for
        // the intro flag.
        prefs = getSharedPreferences("SdDCW0qL5K", Activity.MODE_PRIVATE);
        final String selectedLanguage = prefs.getString("6ebiQWbYGV", "language_default");
        // language_default keeps only the device's language code and drops its country.
        Locale locale = "language_default".equals(selectedLanguage) ? new Locale(Locale.getDefault().getLanguage()) : new Locale(selectedLanguage);
        // "zh-TW" is no plain language code: the language dialog applies it as Traditional Chinese.
        if ("zh-TW".equals(selectedLanguage)) locale = Locale.TRADITIONAL_CHINESE;
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Changes the resources' locale before setContentView, so the layout inflates with the
        // chosen language's strings.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);

        purchaseManager = new ActivationManager(this);
        // This activity is passed as the billing listener, so onPurchasesFound drives navigation.
        billingHelper = new BillingManager(this, this);
        PremiumTracker tracker = new PremiumTracker(this);
        // The default is true, so StartupTask runs only when the flag is stored as false, and the
        // flag is then set to true.
        if (!tracker.prefs.getBoolean("a5TYuj8nMv", true)) {
            StartupTask.INSTANCE.run(this);
            tracker.editor.putBoolean("a5TYuj8nMv", true).apply();
        }
        if(!tracker.prefs.getBoolean("3ZHPWLZtnZ",false)) {
            // Chains a PremiumUserEvent for "all" and then for "googleplay" on the topics task;
            // only the first reports back to the tracker's listener.
            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new PremiumUserEvent("all")).addOnCompleteListener(new TrackerCompleteListener(tracker));
            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new PremiumUserEvent("googleplay"));
        }
        // Asks the backup service to schedule a backup of this app's data.
        new BackupManager(getApplicationContext()).dataChanged();
        // Uses its own Handler, so the removeCallbacksAndMessages calls on handler do not cancel
        // this 1500 ms runnable.
        new Handler(Looper.getMainLooper()).postDelayed(new MainDelayRunnable(this, 1), 1500);
        handler = new Handler(Looper.getMainLooper());
        // handler is assigned here, so onDestroy relies on onCreate having reached this line.
        handler.postDelayed(new BackgroundAction(this, 2), 5000);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (billingHelper != null) {
            billingHelper.disconnectOrDefer();
        }
        super.onDestroy();
    }

    @Override
    public final void onPurchasesFound(ArrayList purchases) {
        // An empty purchase list leaves the user without activation.
        if (purchases.size() != 0) {
            for (Purchase purchase : (ArrayList<Purchase>) purchases) {
                final ArrayList<String> skuList = purchase.a();
                // Within a purchase, a SKU from either product array sets activation true and ends
                // that purchase's loop, and each non-matching SKU before it sets activation false.
                // The value left is therefore the result for the last purchase.
                for (String sku : skuList) {
                    if (sku.equals(keys.productIds[0]) || sku.equals(keys.productIds[1]) || sku.equals(keys.productIds[2]) || sku.equals(keys.productIds[3]) || sku.equals(keys.productIds[4]) || sku.equals(keys.discountProductIds[0]) || sku.equals(keys.discountProductIds[1]) || sku.equals(keys.discountProductIds[2]) || sku.equals(keys.discountProductIds[3]) || sku.equals(keys.discountProductIds[4])) {
                        purchaseManager.setActivation(true);
                        break;
                    } else
                        purchaseManager.setActivation(false);
                }
            }
        } else
            purchaseManager.setActivation(false);
        if (!birthdayChecked) {
            if (!purchaseManager.hasActivationKey()) {
                birthdayDialog = new ConsentManager(this);
                SplashAdListener consentListener = new SplashAdListener(this);
                j_2 adsReadyCallback = new j_2(this);
                birthdayDialog.initListener = consentListener;
                // Ask for the birthday only while none is stored
                if ((birthdayDialog.ageRestriction = birthdayDialog.prefs.getString("f8mtQCXyht", "Unspecified")).equals("Unspecified")
                        && birthdayDialog.prefs.getInt("DIPSVNuoie", 0) < 4) {
                    // The picker opens on 1 January 2000, since month 0 is January.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog,
                            new BirthDateListener(birthdayDialog, adsReadyCallback), 2000, 0, 1);
                    datePickerDialog.setTitle(R.string.enter_birthday);
                    datePickerDialog.setMessage(getString(R.string.enter_birthday_message));
                    datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    datePickerDialog.setOnCancelListener(new CancelListener(birthdayDialog, adsReadyCallback));
                    // If the activity is finishing, the consent form is requested directly instead
                    // of showing the picker.
                    if (!isFinishing()) {
                        datePickerDialog.show();
                        // pendingSplash makes navigateNext return until it is cleared.
                        birthdayDialog.pendingSplash = true;
                    } else {
                        birthdayDialog.requestConsentForm(adsReadyCallback);
                    }
                } else {
                    birthdayDialog.requestConsentForm(adsReadyCallback);
                }
            } else {
                // Activated users skip the birthday and consent step.
                tryNavigate();
            }
            birthdayChecked = true;
        }
    }

    @Override
    public final void onProductsLoaded(List<f_2> prices) {
    }

}
