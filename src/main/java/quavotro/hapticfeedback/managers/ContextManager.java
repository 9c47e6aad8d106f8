/*
 * getContext reads the static instance set in onCreate, so a call before the application's
 * onCreate has run throws NullPointerException. attachBaseContext installs MultiDex ahead of
 * onCreate, and onCreate then creates the app-open ads helper.
 */
package quavotro.hapticfeedback.managers;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import androidx.appcompat.app.AppCompatDelegate;

import quavotro.hapticfeedback.customads.AppOpenAds;

// Application class whose context is reachable from anywhere in the app
public class ContextManager extends MultiDexApplication {
	public AppOpenAds appOpenAds;
	public static ContextManager instance;

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppCompatDelegate.setUpProcess();

		appOpenAds = new AppOpenAds(this);
	}
}
