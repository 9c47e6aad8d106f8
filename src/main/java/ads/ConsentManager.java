package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.applovin.sdk.AppLovinPrivacySettings;

import quavotro.hapticfeedback.managers.ContextManager;
import quavotro.hapticfeedback.ui.activities.SplashActivity;

import f3.e1_2;
import f3.l3_2;
import f3.p2_2;
import f3.q2_2;
import f3.r2_2;
import f3.r_2;
import f3.s2_2;

import h4.bt;
import h4.ja0;
import h4.sa0;
import h4.sr;
import h4.v10;

import java.util.List;

import n4.b1_2;
import n4.r0_2;
import n4.w0_2;

import v2.j_2;

/**
 * Keeps the consent state, age restriction and splash hand-off, and pushes them into the ad SDK
 * configuration.
 */
public final class ConsentManager {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor prefsEditor;
    final static String prs = "SdDCW0qL5K", nme = "f8mtQCXyht";
    public boolean hasConsent;
    /**
     * One of "True", "False" or "Unspecified". Any other value is handled like "Unspecified".
     */
    public String ageRestriction = "Unspecified";
    /**
     * When true, the first initializeAds call also continues the splash screen, then clears this
     * flag.
     */
    public boolean pendingSplash;
    public d3.b_2 initListener;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(prs, Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
    }

    // applies the stored age restriction to the ad SDKs and starts their initialization
    public final void initializeAds(d3.b_2 initListener, j_2 callback) {
        String restriction = ageRestriction;
        int childDirectedTag;
        int underAgeTag;
        // "True" gives 1/1 and "False" gives 0/0. Anything else gives 0/-1, leaving the second tag
        // at -1.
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

        // Copies the current configuration so that only the two tags change.
        z2.n_2 current = s2_2.b().g;
        z2.n_2.a_2 builder = new z2.n_2.a_2();
        builder.a(current.a);
        builder.b(current.b);
        String rating = current.c;
        if (rating != null && !"".equals(rating)) {
            // Only G, PG, T and MA are accepted. Any other non-empty rating is logged and not
            // applied, while an empty or null rating clears it.
            if (!"G".equals(rating) && !"PG".equals(rating) && !"T".equals(rating) && !"MA".equals(rating)) {
                sa0.e("Invalid value passed to setMaxAdContentRating: ".concat(rating));
            } else {
                builder.c = rating;
            }
        } else {
            builder.c = null;
        }
        List testDeviceIds = current.d;
        builder.d.clear();
        // A null list leaves the copied list empty.
        if (testDeviceIds != null) {
            builder.d.addAll(testDeviceIds);
        }
        builder.a(childDirectedTag);
        builder.b(underAgeTag);
        int newChildDirected = builder.a;
        int newUnderAge = builder.b;
        z2.n_2 configuration = new z2.n_2(newChildDirected, newUnderAge, builder.c, builder.d);
        s2_2 configSdk = s2_2.b();
        // The configuration is swapped under the lock. The client is updated only if it exists and
        // a tag actually changed.
        synchronized (configSdk.e) {
            z2.n_2 previous = configSdk.g;
            configSdk.g = configuration;
            e1_2 client = configSdk.f;
            if (client != null && (previous.a != newChildDirected || previous.b != newUnderAge)) {
                try {
                    client.I1(new l3_2(configuration));
                } catch (RemoteException e) {
                    k3.e_2 logger = sa0.a;
                }
            }
        }

        // An unknown age counts as restricted, like an age under 13.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestriction.equals("True") || ageRestriction.equals("Unspecified"), ContextManager.getContext());
        AppLovinPrivacySettings.setHasUserConsent(hasConsent, ContextManager.getContext());

        Context context = ContextManager.getContext();
        s2_2 initSdk = s2_2.b();
        boolean startInit = false;
        // The init state is checked and set under one lock, so only one caller ever starts
        // initialization.
        synchronized (initSdk.a) {
            if (initSdk.c) {
                // initialization already running: queue the listener
                if (initListener != null) {
                    initSdk.b.add(initListener);
                }
            } else if (!initSdk.d) {
                initSdk.c = true;
                if (initListener != null) {
                    initSdk.b.add(initListener);
                }
                startInit = true;
            } else if (initListener != null) {
                // already initialized: notify at once
                initSdk.a();
                initListener.a();
            }
        }
        if (startInit) {
            // Checked only when this call starts initialization; queuing or notifying needs no
            // context.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (initSdk.e) {
                try {
                    initSdk.e(context);
                    initSdk.f.m3(new r2_2(initSdk));
                    initSdk.f.z3(new v10());
                    z2.n_2 config = initSdk.g;
                    // Pushed only when at least one tag was set, that is, not left at -1.
                    if (config.a != -1 || config.b != -1) {
                        try {
                            initSdk.f.I1(new l3_2(config));
                        } catch (RemoteException e) {
                            k3.e_2 logger = sa0.a;
                        }
                    }
                } catch (RemoteException e) {
                    k3.e_2 logger = sa0.a;
                }
                sr.b(context);
                // Runs on a background executor only when both the flag and the setting are on;
                // otherwise it initializes on this thread.
                if ((Boolean) bt.a.d() && (Boolean) r_2.d.c.a(sr.r8)) {
                    sa0.b("Initializing on bg thread");
                    ja0.a.execute(new p2_2(initSdk, context, initListener));
                } else if ((Boolean) bt.b.d() && (Boolean) r_2.d.c.a(sr.r8)) {
                    ja0.b.execute(new q2_2(initSdk, context, initListener));
                } else {
                    sa0.b("Initializing on calling thread");
                    initSdk.d(context);
                }
            }
        }

        // Cleared before proceeding so the splash continues exactly once.
        if (this.pendingSplash) {
            this.pendingSplash = false;
            ((SplashActivity) callback.c).tryNavigate();
        }
    }

    public final void requestConsentForm(j_2 callback) {
        r6.d_2.a_2 builder = new r6.d_2.a_2();
        // Set when the user is restricted or the age is unknown, matching the AppLovin rule above.
        builder.a = ageRestriction.equals("True") || ageRestriction.equals("Unspecified");
        r6.d_2 params = new r6.d_2(builder);
        final w0_2 consentInformation = r0_2.a(activity).b();
        ConsentFormLoadCallback onSuccess = new ConsentFormLoadCallback(this, consentInformation, callback);
        ConsentFailureListener onFailure = new ConsentFailureListener(this, callback);
        n4.e1_2 requester = consentInformation.b;
        // The request runs on the requester's executor, not on this thread.
        requester.c.execute(new b1_2(requester, activity, params, onSuccess, onFailure));
    }
}
