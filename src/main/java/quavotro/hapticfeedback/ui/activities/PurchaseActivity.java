/*
 * Runs the purchase screen, which sells full-version access and offers rewarded ads. On creation
 * it builds the views and starts the billing manager, the interstitial ad manager and the discount
 * scheduler. It also shows a loading overlay until prices arrive. BillingManager calls back into
 * onReady, onProductsLoaded and onPurchasesFound: prices fill the five cards, and owned products
 * switch activation and the messaging topic. InterstitialAdManager calls onLoaded, onShown,
 * onFailed and onDismissed to toggle the ad button and raise a counter kept in SharedPreferences.
 * That counter drives the score text and progress bar in onResume. A once-per-second handler runs
 * the discount countdown while the discount window is open.
 */
package quavotro.hapticfeedback.ui.activities;

import animations.AnimationEndAction;

import events.PremiumUserEvent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.b.h0_2;
import events.TopicUnsubscribeEvent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ads.ShowAdsClickListener;

import ads.BannerHolder;
import ads.InterstitialAdManager;

import quavotro.hapticfeedback.R;

import tracking.PremiumTracker;

import app.overlay.PrefKeys;

import animations.BillingManager;

import h2.f_2;

import app.activation.ActivationManager;
import app.activation.DiscountNotificationScheduler;
import app.activation.PrefsCounterReader;

import config.AppConfig;

import app.purchase.ClickActionListener;
import app.purchase.TabAnimationRunnable;
import app.purchase.DialogClickHandler;
import app.purchase.PurchaseClickHandler;
import app.purchase.DismissClickHandler;
import app.purchase.CancelClickHandler;
import app.purchase.PurchaseActivityClickListener;
import app.purchase.PurchaseOptionClickHandler;
import app.purchase.UiUpdateRunnable;

import views.LoadingOverlay;
import views.ScrollContainer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class PurchaseActivity extends AppCompatActivity
        implements
        BillingManager.Listener,
        InterstitialAdManager.LoadCallback,
        InterstitialAdManager.ShowCallback
{

    /**
     * Key source passed to PrefsCounterReader.readStoredCount whenever the stored counter is read.
     */
    public final PrefKeys prefKeys;
    /**
     * Opened in onCreate; onDismissed writes the counter here and onResume reads it back, so
     * neither may run before onCreate.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public final AppConfig appConfig;
    /**
     * Created here, but readStoredCount is always called statically and never through this
     * instance.
     */
    public final PrefsCounterReader counterReader;

    public LinearProgressIndicator coinProgressBar;
    public TextView scoreText;
    public BannerHolder bannerHolder;
    /**
     * Loaded at the end of onCreate and again after each show; onLoaded and onShown switch the ad
     * button between its enabled and disabled looks.
     */
    public InterstitialAdManager interstitialAdManager;

    public TextView fullVersionText;

    public LoadingOverlay loadingOverlay;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Created only when the discount window is open, so it stays null otherwise; onDestroy checks
     * that before clearing it.
     */
    public Handler discountHandler;

    /**
     * Tells onCreate whether the discount window is open and feeds the countdown its remaining
     * milliseconds.
     */
    public DiscountNotificationScheduler discountScheduler;

    public static final int DEFAULT_OPTION = 0;

    public ActivationManager activationManager;
    public BillingManager billingManager;

    public MaterialCardView priceCard1;
    public MaterialCardView priceCard2;
    public MaterialCardView priceCard3;
    public MaterialCardView priceCard4;
    public MaterialCardView priceCard5;

    public TextView priceText1;
    public TextView priceText2;
    public TextView priceText3;
    public TextView priceText4;
    public TextView priceText5;

    public TextView fiftyOffPrice1;
    public TextView fiftyOffPrice2;
    public TextView fiftyOffPrice3;
    public TextView fiftyOffPrice4;
    public TextView fiftyOffPrice5;

    public LinearLayout adsProgressLayout;
    public TextView discountPrice1;
    public TextView discountPrice2;
    public TextView discountPrice3;
    public TextView discountPrice4;
    public TextView discountPrice5;

    /**
     * Holds the card number from 1 to 5 last passed to selectOption; onCreate sets it to 3.
     */
    public int selectedOption;

    public TextView discountTimeText;
    public LinearLayout discountTimeLayout;
    public AppCompatButton showAdsButton;

    /**
     * Set once in onCreate from the scheduler. It decides whether onReady also queries the
     * discount IDs, and how onProductsLoaded places each price.
     */
    public boolean discountActive;

    /**
     * Base64-encoded package names that onCreate decodes as UTF-8 and looks up with the
     * PackageManager.
     */
    public final String[] encodedPackages = {
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==",
            "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=",
            "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==",
            "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy",
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==",
            "Y29tLmFuZHJvaWQudmVuZGluZg=="
    };
    /**
     * Becomes true in onCreate if any decoded package name resolves; nothing in this class sets it
     * back to false.
     */
    public boolean foundInstalledPackage;

    /**
     * Five slots, one per card, filled by onProductsLoaded at the same index as the matching entry
     * in appConfig.productIds. A slot stays null until its product arrives.
     */
    public final f_2[] primaryDetails;
    /**
     * Same layout as primaryDetails, but keyed by appConfig.discountProductIds and filled only
     * while the discount is active.
     */
    public final f_2[] discountDetails;
    public ScrollContainer scrollContainer;
    public PremiumTracker premiumTracker;

    public PurchaseActivity() {
        prefKeys = new PrefKeys();
        appConfig = new AppConfig();
        counterReader = new PrefsCounterReader();
        foundInstalledPackage = false;
        // Both arrays are sized 5 to match the five price cards and the indices 0 to 4 checked in
        // onProductsLoaded and onPurchasesFound.
        primaryDetails = new f_2[5];
        discountDetails = new f_2[5];
    }

    /**
     * Does nothing unless ActivationManager reports the app as activated. Called from
     * onPurchasesFound when an owned product matches and from every onResume.
     */
    public final void showFullVersion() {
        if(activationManager.isActivated()){

            ScrollContainer container = this.scrollContainer;
            // A view can have only one parent, and addView throws if it still has one. Detaching
            // first lets repeated calls simply move the view back to the top.
            if (container.view.getParent() != null) {
                ((ViewGroup) container.view.getParent()).removeView(container.view);
            }
            // Index 0 places the view first in the container, above the price cards already there.
            container.container.addView(container.view, 0);

            fullVersionText.setText(R.string.full_version);
            fullVersionText.setTextColor(getResources().getColor(R.color.colorYellow));
        }
    }

    @Override
    public final void onShown() {
        adsProgressLayout.setVisibility(View.VISIBLE);
        showAdsButton.setText(" ");
        showAdsButton.setBackgroundResource(R.drawable.shape_btn_green_disable);
        showAdsButton.setEnabled(false);

        interstitialAdManager.load(this);
    }

    @Override
    public final void onPurchasesFound(ArrayList purchases) {

        // An empty list means nothing is owned, so activation is cleared and the premium topic is
        // left.
        if (purchases.size() != 0) {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                // Every string from each purchase is checked against the ten known IDs, five
                // regular and five discount.
                for (String productId : (ArrayList<String>) ((Purchase) iterator.next()).a()) {
                    if (!productId.equals(appConfig.productIds[0]) &&
                            !productId.equals(appConfig.productIds[1]) &&
                            !productId.equals(appConfig.productIds[2]) &&
                            !productId.equals(appConfig.productIds[3]) &&
                            !productId.equals(appConfig.productIds[4]) &&
                            !productId.equals(appConfig.discountProductIds[0]) &&
                            !productId.equals(appConfig.discountProductIds[1]) &&
                            !productId.equals(appConfig.discountProductIds[2]) &&
                            !productId.equals(appConfig.discountProductIds[3]) &&
                            !productId.equals(appConfig.discountProductIds[4])) {
                        // An unrecognised ID clears activation and leaves the topic, then the loop
                        // moves on to this purchase's next ID.
                        activationManager.setActivation(false);

                        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicUnsubscribeEvent("premium_user"));
                        continue;
                    }

                    // A recognised ID turns activation on, joins the topic and shows the
                    // full-version view. The break then leaves only this purchase's ID loop, so
                    // later purchases are still checked and each result overwrites the activation
                    // state.
                    activationManager.setActivation(true);

                    FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new PremiumUserEvent("premium_user"));
                    showFullVersion();
                    break;
                }
            }
        } else {
            activationManager.setActivation(false);

            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicUnsubscribeEvent("premium_user"));

        }
    }

    @Override
    public final void onReady() {
        // Always holds the regular product IDs; the discount IDs are added only when
        // discountActive was set true in onCreate.
        ArrayList localArrayList = new ArrayList();

        localArrayList.addAll(Arrays.asList(appConfig.productIds));
        if (discountActive) {
            localArrayList.addAll(Arrays.asList(appConfig.discountProductIds));
        }

        BillingManager manager = billingManager;
        // The flag is set under the manager's lock so the worker thread sees it consistently.
        synchronized (manager.lock) {
            manager.acknowledging = true;
        }
        // The thread is only built here; it is started either directly or handed to
        // startConnection to run once connected.
        Thread thread = new Thread(new h0_2(1, manager, localArrayList));
        // Runs the query right away when connected, otherwise after connecting
        if (manager.connected) {
            thread.start();
        } else {
            manager.startConnection(thread);
        }
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // Every findViewById below depends on this layout having been set first.
        setContentView(R.layout.activity_purchase);
        MaterialToolbar toolbar = findViewById(R.id.toolbar_purchase);
        getDelegate().setSupportActionBar(toolbar);
        ActionBar helper = getSupportActionBar();
        if (helper != null) {
            helper.setDisplayHomeAsUpEnabled(true);
            helper.setDisplayShowHomeEnabled(true);
        }

        // Sets the flag when any of the listed packages is installed
        for (String encodedPkg : this.encodedPackages) {
            // Each entry is decoded to a UTF-8 package name before it is looked up.
            byte[] decodedBytes = Base64.decode(encodedPkg, Base64.DEFAULT);
            String pkgName = new String(decodedBytes, StandardCharsets.UTF_8);

            PackageManager pm = getPackageManager();
            boolean installed;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed.
                pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            // The flag is only ever raised here, so a single match among the entries is enough.
            if (installed) foundInstalledPackage = true;
        }

        this.activationManager = new ActivationManager(this);

        // Same preferences file whose counter onDismissed and onResume use.
        this.prefs = getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();

        // The banner is built and loaded only when no activation key exists, so bannerHolder stays
        // null otherwise and onDestroy skips it.
        if (!this.activationManager.hasActivationKey()) {

            FrameLayout adContainer = findViewById(R.id.ly_ad_purchase);
            this.bannerHolder = new BannerHolder(this, "YOUR_BANNER_AD_UNIT_ID", adContainer);
            final BannerHolder holder = this.bannerHolder;
            // The banner is loaded from a global layout callback, so the ad container has been
            // measured by the time loadBanner runs.
            adContainer.getViewTreeObserver()
                    .addOnGlobalLayoutListener(() ->
                    {
                        BannerHolder.loadBanner(holder);
                    });

        }

        FrameLayout purchasesContainer = findViewById(R.id.ly_purchases_container);
        this.coordinatorLayout = findViewById(R.id.ly_purchase_coordinator);
        this.loadingOverlay = new LoadingOverlay(this, purchasesContainer, getResources().getString(R.string.please_wait));
        // Hides the main content and puts the overlay over the purchases container while prices
        // load.
        if (!this.loadingOverlay.shown) {
            this.coordinatorLayout.setVisibility(View.INVISIBLE);

            LoadingOverlay overlay = this.loadingOverlay;
            // The overlay view is detached from any earlier parent first, because addView throws
            // if the view already has one.
            if (overlay.view.getParent() != null) {
                ((ViewGroup) overlay.view.getParent()).removeView(overlay.view);
            }
            overlay.container.addView(overlay.view);
            overlay.shown = true;

            // A UiUpdateRunnable is scheduled five seconds out on the main thread, separate from
            // the overlay removal in onProductsLoaded.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new UiUpdateRunnable(this, 0), 5000L);
        }

        this.priceCard1 = findViewById(R.id.cardView_purchase_price1);
        this.priceCard2 = findViewById(R.id.cardView_purchase_price2);
        this.priceCard3 = findViewById(R.id.cardView_purchase_price3);
        this.priceCard4 = findViewById(R.id.cardView_purchase_price4);
        this.priceCard5 = findViewById(R.id.cardView_purchase_price5);

        LinearLayout button1 = findViewById(R.id.ly_purchase_price1);
        LinearLayout button2 = findViewById(R.id.ly_purchase_price2);
        LinearLayout button3 = findViewById(R.id.ly_purchase_price3);
        LinearLayout button4 = findViewById(R.id.ly_purchase_price4);
        LinearLayout button5 = findViewById(R.id.ly_purchase_price5);

        this.discountTimeLayout = findViewById(R.id.ly_purchase_discount_time);

        this.discountTimeText = findViewById(R.id.tv_purchase_discount_time);

        this.fiftyOffPrice1 = findViewById(R.id.tv_fifty_off_price1);
        this.fiftyOffPrice2 = findViewById(R.id.tv_fifty_off_price2);
        this.fiftyOffPrice3 = findViewById(R.id.tv_fifty_off_price3);
        this.fiftyOffPrice4 = findViewById(R.id.tv_fifty_off_price4);
        this.fiftyOffPrice5 = findViewById(R.id.tv_fifty_off_price5);

        this.priceText1 = findViewById(R.id.tv_purchase_price1);
        this.priceText2 = findViewById(R.id.tv_purchase_price2);
        this.priceText3 = findViewById(R.id.tv_purchase_price3);
        this.priceText4 = findViewById(R.id.tv_purchase_price4);
        this.priceText5 = findViewById(R.id.tv_purchase_price5);

        this.discountPrice1 = findViewById(R.id.tv_purchase_discount_price1);
        this.discountPrice2 = findViewById(R.id.tv_purchase_discount_price2);
        this.discountPrice3 = findViewById(R.id.tv_purchase_discount_price3);
        this.discountPrice4 = findViewById(R.id.tv_purchase_discount_price4);
        this.discountPrice5 = findViewById(R.id.tv_purchase_discount_price5);

        AppCompatButton purchaseButton = findViewById(R.id.btn_pay);
        this.coinProgressBar = findViewById(R.id.pb_coin);
        this.showAdsButton = findViewById(R.id.button_showads);
        AppCompatButton videoPayButton = findViewById(R.id.button_videopay);
        this.scoreText = findViewById(R.id.tv_score);

        // Inner container that ScrollContainer wraps; showFullVersion later inserts its view at
        // the top.
        LinearLayout ScrollContainer = findViewById(R.id.ly_purchases_scrollview_container);

        this.adsProgressLayout = findViewById(R.id.ly_progressbar_ads);
        this.fullVersionText = findViewById(R.id.tv_purchase_fullversion);

        premiumTracker = new PremiumTracker(this);

        // The manager reports back through this activity's Listener methods, starting with
        // onReady.
        this.billingManager = new BillingManager(this, this);
        this.interstitialAdManager = new InterstitialAdManager(this, "YOUR_VIDEO_AD_UNIT_ID");
        this.scrollContainer = new ScrollContainer(this, ScrollContainer);
        this.discountScheduler = new DiscountNotificationScheduler(this);

        // Must come after discountTimeLayout is looked up, since the animation starts on that
        // view.
        animateDiscountLayout();

        // The ad button starts disabled with blank text and its progress row showing; onLoaded
        // re-enables it when an ad is ready.
        this.adsProgressLayout.setVisibility(View.VISIBLE);
        this.showAdsButton.setText(" ");
        this.showAdsButton.setBackgroundResource(R.drawable.shape_btn_green_disable);
        this.showAdsButton.setEnabled(false);

        TextView sb1 = this.priceText1;
        // Regular prices are struck through so that, in discount mode, they read as old prices
        // beside the discounted ones.
        sb1.setPaintFlags(sb1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView sb2 = this.priceText2;
        sb2.setPaintFlags(sb2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView sb3 = this.priceText3;
        sb3.setPaintFlags(sb3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView sb4 = this.priceText4;
        sb4.setPaintFlags(sb4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView sb5 = this.priceText5;
        sb5.setPaintFlags(sb5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Card 3 is highlighted as the preselected option.
        selectOption(3);

        this.discountActive = this.discountScheduler.isInNotificationWindow();
        if (this.discountActive) {

            // Guards against starting a second countdown loop on the same handler.
            if (this.discountHandler == null) {
                this.discountTimeLayout.setVisibility(View.VISIBLE);
                this.fiftyOffPrice1.setVisibility(View.VISIBLE);
                this.fiftyOffPrice2.setVisibility(View.VISIBLE);
                this.fiftyOffPrice3.setVisibility(View.VISIBLE);
                this.fiftyOffPrice4.setVisibility(View.VISIBLE);
                this.fiftyOffPrice5.setVisibility(View.VISIBLE);

                String discountLabel = getString(R.string.get_discount);

                // A Handler with no Looper argument binds to the current thread's Looper, the main
                // thread here, so the runnable can touch views.
                this.discountHandler = new Handler();

                final String finalDiscountLabel = discountLabel;
                // Updates the countdown every second until the discount ends
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        long rawRemaining = discountScheduler.getRemainingMillis();

                        long remainingMs = rawRemaining;
                        final long MILLIS_PER_HOUR   = 3_600_000L;
                        // Example: 3,723,000 ms remaining gives 3723000/3600000 = 1 hour, 62 % 60
                        // = 2 minutes and 3723 % 60 = 3 seconds, shown as 01:02:03.
                        long hoursLeft   = (remainingMs / MILLIS_PER_HOUR)   % 24;
                        long minutesLeft = (remainingMs / 60_000L)           % 60;
                        long secondsLeft = (remainingMs / 1_000L)            % 60;

                        String timeLeft = String.format(Locale.US,
                                "%02d:%02d:%02d",
                                hoursLeft, minutesLeft, secondsLeft);

                        discountTimeText.setText(finalDiscountLabel + "  " + timeLeft);

                        // While time remains the runnable re-posts itself one second later; at
                        // zero or below it stops and hides the discount row, the discount labels
                        // and the struck-through regular prices.
                        if (rawRemaining > 0) {
                            discountHandler.postDelayed(this, 1000);
                        } else {

                            discountTimeLayout.setVisibility(View.GONE);
                            fiftyOffPrice1.setVisibility(View.GONE);
                            fiftyOffPrice2.setVisibility(View.GONE);
                            fiftyOffPrice3.setVisibility(View.GONE);
                            fiftyOffPrice4.setVisibility(View.GONE);
                            fiftyOffPrice5.setVisibility(View.GONE);

                            priceText1.setVisibility(View.GONE);
                            priceText2.setVisibility(View.GONE);
                            priceText3.setVisibility(View.GONE);
                            priceText4.setVisibility(View.GONE);
                            priceText5.setVisibility(View.GONE);

                        }
                    }
                };

                this.discountHandler.post(runnable);
            }
        } else {
            // Outside the discount window only the discountPrice views stay visible;
            // onProductsLoaded then writes the regular prices into them.
            this.discountTimeLayout.setVisibility(View.GONE);
            this.fiftyOffPrice1.setVisibility(View.GONE);
            this.fiftyOffPrice2.setVisibility(View.GONE);
            this.fiftyOffPrice3.setVisibility(View.GONE);
            this.fiftyOffPrice4.setVisibility(View.GONE);
            this.fiftyOffPrice5.setVisibility(View.GONE);

            this.priceText1.setVisibility(View.GONE);
            this.priceText2.setVisibility(View.GONE);
            this.priceText3.setVisibility(View.GONE);
            this.priceText4.setVisibility(View.GONE);
            this.priceText5.setVisibility(View.GONE);

        }

        // Each price row and button gets its own handler object that holds this activity; what
        // each click does lives in those classes.
        button1.setOnClickListener(new DialogClickHandler(this, 0));
        button2.setOnClickListener(new PurchaseClickHandler(this, 0));
        button3.setOnClickListener(new DismissClickHandler(this, 0));
        button4.setOnClickListener(new CancelClickHandler(this, 0));

        button5.setOnClickListener(new PurchaseActivityClickListener(this));

        purchaseButton.setOnClickListener(new PurchaseOptionClickHandler(this, 0));

        this.showAdsButton.setOnClickListener(new ShowAdsClickListener(this, 2));

        videoPayButton.setOnClickListener(new ClickActionListener(this, 1));
        // The first ad load. onLoaded enables the button that was disabled above, and onFailed is
        // called if loading fails.
        this.interstitialAdManager.load(this);
    }

    @Override
    public final void onDestroy() {
        // Removing all callbacks stops the countdown runnable from re-posting itself after the
        // activity is gone.
        if(discountHandler != null){

            this.discountHandler.removeCallbacksAndMessages(null);
        }

        if(billingManager != null){
            this.billingManager.disconnectOrDefer();

        }

        if(bannerHolder != null){
            // Any exception while destroying the banner view is swallowed so super.onDestroy still
            // runs.
            try {
                bannerHolder.adView.destroy();
            } catch (Exception e) {}

        }

        super.onDestroy();
    }

    @Override
    public final void onProductsLoaded(List<f_2> details)
    {
        // Each product is matched by ID to one of the five cards. Products whose ID matches none
        // are ignored.
        for (int i = 0; i < details.size(); i++) {
            f_2 productDetails = details.get(i);
            String productId = productDetails.productId;

            // In discount mode a regular product's price goes into the struck-through priceText
            // view, and a discount product's price into the discountPrice view of the same card.
            if (this.discountActive) {
                if (productId.equals(this.appConfig.productIds[0])) {
                    this.primaryDetails[0] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        // A null offer throws here and lands in the empty catch. The product is
                        // still stored, but its card text is left unchanged.
                        Objects.requireNonNull(offerDetails);
                        this.priceText1.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.productIds[1])) {
                    this.primaryDetails[1] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.priceText2.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.productIds[2])) {
                    this.primaryDetails[2] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.priceText3.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.productIds[3])) {
                    this.primaryDetails[3] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.priceText4.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.productIds[4])) {
                    this.primaryDetails[4] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.priceText5.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.discountProductIds[0])) {
                    this.discountDetails[0] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.discountPrice1.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.discountProductIds[1])) {
                    this.discountDetails[1] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.discountPrice2.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.discountProductIds[2])) {
                    this.discountDetails[2] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.discountPrice3.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.discountProductIds[3])) {
                    this.discountDetails[3] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.discountPrice4.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                } else if (productId.equals(this.appConfig.discountProductIds[4])) {
                    this.discountDetails[4] = productDetails;
                    try {

                        f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                        Objects.requireNonNull(offerDetails);
                        this.discountPrice5.setText(offerDetails.formattedPrice);
                    } catch (Exception localException) {}
                }

            } else if (productId.equals(this.appConfig.productIds[0])) {
                this.primaryDetails[0] = productDetails;
                try {

                    f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                    Objects.requireNonNull(offerDetails);
                    this.discountPrice1.setText(offerDetails.formattedPrice);
                } catch (Exception localException) {}
            } else if (productId.equals(this.appConfig.productIds[1])) {
                this.primaryDetails[1] = productDetails;
                try {

                    f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                    Objects.requireNonNull(offerDetails);
                    this.discountPrice2.setText(offerDetails.formattedPrice);
                } catch (Exception localException) {}
            } else if (productId.equals(this.appConfig.productIds[2])) {
                this.primaryDetails[2] = productDetails;
                try {

                    f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                    Objects.requireNonNull(offerDetails);
                    this.discountPrice3.setText(offerDetails.formattedPrice);
                } catch (Exception localException) {}
            } else if (productId.equals(this.appConfig.productIds[3])) {
                this.primaryDetails[3] = productDetails;
                try {

                    f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                    Objects.requireNonNull(offerDetails);
                    this.discountPrice4.setText(offerDetails.formattedPrice);
                } catch (Exception localException) {}
            } else if (productId.equals(this.appConfig.productIds[4])) {
                this.primaryDetails[4] = productDetails;
                try {

                    f_2.OfferDetails offerDetails = productDetails.getOfferDetails();
                    Objects.requireNonNull(offerDetails);
                    this.discountPrice5.setText(offerDetails.formattedPrice);
                } catch (Exception localException) {}
            }

        }
        LoadingOverlay LOADER_OVERLAY = this.loadingOverlay;

        // The shown check makes removal happen only once, even if prices arrive in more than one
        // batch.
        if (LOADER_OVERLAY.shown) {
            // The content hidden in onCreate is revealed when the loading overlay is taken down.
            this.coordinatorLayout.setVisibility(View.VISIBLE);
            LOADER_OVERLAY.container.removeView(LOADER_OVERLAY.view);
            LOADER_OVERLAY.shown = false;
        }
    }

    /**
     * Stores the value and highlights only the matching card, painting the other four dark. A
     * value outside 1 to 5 is still stored, but no card colours change.
     */
    public final void selectOption(int pocetPrice) {
        this.selectedOption = pocetPrice;
        switch (selectedOption)
        {
            case 1:
                this.priceCard1.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.priceCard2.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard3.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard4.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard5.setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 2:
                this.priceCard1.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard2.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.priceCard3.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard4.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard5.setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 3:
                this.priceCard1.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard2.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard3.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.priceCard4.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard5.setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 4:
                this.priceCard1.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard2.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard3.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard4.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.priceCard5.setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 5:
                this.priceCard1.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard2.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard3.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard4.setCardBackgroundColor(Color.parseColor("#121212"));
                this.priceCard5.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));

        }
    }

    public final void animateDiscountLayout()
    {
        // Shrinks the discount row to 60 percent and fades it to 80 percent opacity over one
        // second, then runs AnimationEndAction.
        this.discountTimeLayout.animate()
                .scaleX(0.6F)
                .scaleY(0.6F)
                .alpha(0.8F).
                setDuration(1000L)
                .withEndAction(new AnimationEndAction(this, 1));
    }

    @Override
    public final void onDismissed()
    {
        // Called after an ad is dismissed: the stored count goes up by one. Example: a stored 4
        // becomes 5.
        int count = PrefsCounterReader.readStoredCount(prefs, this.prefKeys) + 1;

        // The count is stored Base64-encoded
        String encodedCount = Base64.encodeToString(String.valueOf(count).getBytes(), Base64.DEFAULT);
        prefsEditor.putString("L9L8EKtNxA", encodedCount);
        // apply writes asynchronously, but the in-memory prefs already hold the new value for the
        // next read in onResume.
        prefsEditor.apply();
    }

    @Override
    public final void onFailed() {

        // Schedules TabAnimationRunnable one second later on the main thread instead of running it
        // right away.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new TabAnimationRunnable(this, 1)
                        , 1000L);
    }

    @Override
    public final void onLoaded()
    {
        // Hides the progress row and turns the ad button back on with its label and active
        // background.
        this.adsProgressLayout.setVisibility(View.GONE);
        this.showAdsButton.setText(getResources().getString(R.string.show_ad));
        this.showAdsButton.setBackgroundResource(R.drawable.shape_btn_green);
        this.showAdsButton.setEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items, so the toolbar's options menu stays empty.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menu)
    {
        // The toolbar's up arrow, enabled in onCreate, reports android.R.id.home and is treated as
        // a back press. The call still falls through to super.
        if (menu.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public final void onResume()
    {
        TextView scoreText = this.scoreText;
        // Each stored count is shown as 100 coins toward 2500. Example: a count of 7 gives "700 /
        // 2500 " followed by the coins string.
        int recordsCount = PrefsCounterReader.readStoredCount(this.prefs, this.prefKeys);
        String coins = this.getResources().getString(R.string.coins);
        String score = (recordsCount * 100) + " / 2500 " + coins;
        scoreText.setText(score);

        LinearProgressIndicator indicator = this.coinProgressBar;
        // The bar gets the raw count, not the coin total, so 7 sets a progress of 7.
        indicator.setProgress(PrefsCounterReader.readStoredCount(this.prefs, this.prefKeys));

        // Re-checked on every resume so that an activation made elsewhere shows up when the user
        // returns.
        showFullVersion();

        super.onResume();
    }
}
