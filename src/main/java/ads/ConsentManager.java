/*
 * Holds consent and age state for one activity and drives the consent flow. requestConsentForm
 * starts a consent information update whose listeners lead, through showing the form or directly,
 * to initializeAds. initializeAds turns the stored age restriction into child-directed and
 * under-age tags on the Mobile Ads request configuration and passes the same state to AppLovin's
 * privacy settings. It then starts, joins or reports ad SDK initialization. The listener classes
 * read and write hasConsent, ageRestriction and pendingSplash, and pendingSplash makes
 * initializeAds navigate on from the splash screen once.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.ump.ConsentInfoRequester;
import com.google.android.ump.ConsentInfoUpdateRequest;
import com.google.android.ump.ConsentInformationImpl;
import com.google.android.ump.ConsentRegistry;
import com.google.android.ump.ConsentRequestParameters;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.internal.client.BackgroundInitTask;
import com.google.android.gms.ads.internal.client.ClientSideRegistry;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.MobileAdsCore;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;
import com.google.android.gms.ads.internal.client.SecondBackgroundInitTask;
import com.google.android.gms.ads.internal.client.SettingsClient;

import com.google.android.gms.internal.ads.AdapterRegistry;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.BackgroundExecutors;
import com.google.android.gms.internal.ads.BackgroundInitSwitch;
import com.google.android.gms.internal.ads.Flag;

import java.util.List;

import v2.j_2;

public final class ConsentManager {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    /**
     * The preference file name and the key under which the age restriction is stored.
     */
    final static String prs = "SdDCW0qL5K", nme = "f8mtQCXyht";
    /**
     * Becomes true only when consent status 1 is seen with no age restriction; AppLovin is told
     * this value.
     */
    public boolean hasConsent;
    /**
     * Holds "True", "False" or the default "Unspecified", and "Unspecified" counts as restricted
     * for AppLovin and consent requests.
     */
    public String ageRestriction = "Unspecified";
    /**
     * Set when the consent form is about to be shown; initializeAds clears it and navigates on
     * from the splash screen.
     */
    public boolean pendingSplash;
    /**
     * Handed to initializeAds by the consent listeners; when null, initialization still runs but
     * no completion listener is queued or called.
     */
    public OnInitializationCompleteListener initListener;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(prs, Context.MODE_PRIVATE);
        // One editor is kept and reused for every write made through this manager and its
        // listeners.
        this.prefsEditor = prefs.edit();
    }

    // applies the stored age restriction to the ad SDKs and starts their initialization
    public final void initializeAds(OnInitializationCompleteListener initListener, j_2 callback) {
        String restriction = ageRestriction;
        int childDirectedTag;
        int underAgeTag;
        // "True" maps to tags 1 and 1, "False" to 0 and 0, and anything else to 0 for
        // child-directed and -1 for under-age.
        if (!restriction.equals("True")) {
            if (!restriction.equals("False")) {
                childDirectedTag = 0;
                underAgeTag = -1;
            } else {
                childDirectedTag = 0;
                underAgeTag = 0;
            }
        } else {
            childDirectedTag = 1;
            underAgeTag = 1;
        }

        // The new configuration starts as a copy of the current one (tags, content rating, test
        // devices), then its two tags are overwritten below.
        RequestConfiguration current = MobileAdsCore.getInstance().requestConfiguration;
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTagForChildDirectedTreatment(current.tagForChildDirectedTreatment);
        builder.setTagForUnderAgeOfConsent(current.tagForUnderAgeOfConsent);
        String rating = current.maxAdContentRating;
        if (rating != null && !"".equals(rating)) {
            // Only G, PG, T and MA are copied; any other non-empty rating is logged and not
            // copied.
            if (!"G".equals(rating) && !"PG".equals(rating) && !"T".equals(rating) && !"MA".equals(rating)) {
                AdsLog.error("Invalid value passed to setMaxAdContentRating: ".concat(rating));
            } else {
                builder.maxAdContentRating = rating;
            }
        } else {
            builder.maxAdContentRating = null;
        }
        List testDeviceIds = current.testDeviceIds;
        builder.testDeviceIds.clear();
        if (testDeviceIds != null) {
            builder.testDeviceIds.addAll(testDeviceIds);
        }
        builder.setTagForChildDirectedTreatment(childDirectedTag);
        builder.setTagForUnderAgeOfConsent(underAgeTag);
        int newChildDirected = builder.tagForChildDirectedTreatment;
        int newUnderAge = builder.tagForUnderAgeOfConsent;
        RequestConfiguration configuration = new RequestConfiguration(newChildDirected, newUnderAge, builder.maxAdContentRating, builder.testDeviceIds);
        MobileAdsCore configSdk = MobileAdsCore.getInstance();
        // The swap happens under the settings lock, and an existing settings client is told only
        // when one of the two tags actually changed.
        synchronized (configSdk.settingsLock) {
            RequestConfiguration previous = configSdk.requestConfiguration;
            configSdk.requestConfiguration = configuration;
            SettingsClient client = configSdk.settingsClient;
            if (client != null && (previous.tagForChildDirectedTreatment != newChildDirected || previous.tagForUnderAgeOfConsent != newUnderAge)) {
                try {
                    client.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                } catch (RemoteException e) {
                    // A remote failure is not rethrown; the new configuration stays in place
                    // locally.
                    AdsLogger logger = AdsLog.logger;
                }
            }
        }

        // AppLovin is told the user is age restricted for "True" or "Unspecified", and not for
        // "False".
        AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestriction.equals("True") || ageRestriction.equals("Unspecified"), ContextManager.getContext());
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, ContextManager.getContext());

        Context context = ContextManager.getContext();
        MobileAdsCore initSdk = MobileAdsCore.getInstance();
        // Under the init lock the call either joins a running initialization, starts a new one, or
        // reports completion at once; startInit marks the start case so the heavy work runs after
        // this lock is released.
        boolean startInit = false;
        synchronized (initSdk.initLock) {
            if (initSdk.initializing) {
                // initialization already running: queue the listener
                if (initListener != null) {
                    initSdk.initListeners.add(initListener);
                }
            } else if (!initSdk.initialized) {
                initSdk.initializing = true;
                if (initListener != null) {
                    initSdk.initListeners.add(initListener);
                }
                startInit = true;
            } else if (initListener != null) {
                // already initialized: notify at once
                initSdk.isInitialized();
                initListener.onInitializationComplete();
            }
        }
        if (startInit) {
            // The context is only checked when starting, so an already running or finished
            // initialization does not need one.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (initSdk.settingsLock) {
                try {
                    initSdk.createSettingsClient(context);
                    initSdk.settingsClient.setInitializationCallback(new InitializationCallback(initSdk));
                    initSdk.settingsClient.setAdapterRegistry(new AdapterRegistry());
                    RequestConfiguration config = initSdk.requestConfiguration;
                    if (config.tagForChildDirectedTreatment != -1 || config.tagForUnderAgeOfConsent != -1) {
                        try {
                            initSdk.settingsClient.setRequestConfiguration(new RequestConfigurationParcel(config));
                        } catch (RemoteException e) {
                            AdsLogger logger = AdsLog.logger;
                        }
                    }
                } catch (RemoteException e) {
                    AdsLogger logger = AdsLog.logger;
                }
                // Flags are loaded before being read to choose the thread for initialization.
                Flag.loadAll(context);
                // Initialization runs on the first background executor, the second one, or the
                // calling thread, depending on which switch is on together with the
                // background-init flag; the first switch wins when both are on.
                if ((Boolean) BackgroundInitSwitch.first.get() && (Boolean) ClientSideRegistry.instance.flagReader.read(Flag.initOnBackgroundThread)) {
                    AdsLog.info("Initializing on bg thread");
                    BackgroundExecutors.first.execute(new BackgroundInitTask(initSdk, context, initListener));
                } else if ((Boolean) BackgroundInitSwitch.second.get() && (Boolean) ClientSideRegistry.instance.flagReader.read(Flag.initOnBackgroundThread)) {
                    BackgroundExecutors.second.execute(new SecondBackgroundInitTask(initSdk, context, initListener));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    initSdk.initialize(context);
                }
            }
        }

        // The flag is cleared before navigating, so a later call to initializeAds does not
        // navigate again.
        if (this.pendingSplash) {
            this.pendingSplash = false;
            ((SplashActivity) callback.c).tryNavigate();
        }
    }

    /**
     * Starts an asynchronous consent information update on the requester's executor; success goes
     * to ConsentFormLoadCallback and failure to ConsentFailureListener, both carrying the
     * callback.
     */
    public final void requestConsentForm(j_2 callback) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // "Unspecified" is treated like "True", so the request is tagged under age unless a birth
        // date produced "False".
        builder.tagForUnderAgeOfConsent = ageRestriction.equals("True") || ageRestriction.equals("Unspecified");
        ConsentRequestParameters params = new ConsentRequestParameters(builder);
        final ConsentInformationImpl consentInformation = ConsentRegistry.get(activity).consentInformation();
        ConsentFormLoadCallback onSuccess = new ConsentFormLoadCallback(this, consentInformation, callback);
        ConsentFailureListener onFailure = new ConsentFailureListener(this, callback);
        ConsentInfoRequester requester = consentInformation.requester;
        requester.executor.execute(new ConsentInfoUpdateRequest(requester, activity, params, onSuccess, onFailure));
    }
}
