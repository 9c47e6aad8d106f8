/*
 * Implements several single-method interfaces, each forwarding to a helper: extractor creation,
 * calling b() on a g_2.a_2, reading the app's target SDK version and rebuilding an object from a
 * Bundle. The static c supplies the string-hash mixing used by e_2.a_2.hashCode.
 */
package com.applovin.exoplayer2.d;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;

import java.util.Map;

import version.VersionComponent;

public final class w_2
     implements com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2,
     com.applovin.exoplayer2.g_2.a_2, VersionComponent.Extractor {

     @Override
     public com.applovin.exoplayer2.e.h_2[] createExtractors() {
          return com.applovin.exoplayer2.e.i.w_2.b();
     }

     /**
      * obj must be a g_2.a_2; any other type throws ClassCastException.
      */
     @Override
     public void accept(Object obj) {
          ((g_2.a_2) obj).b();
     }

     @Override
     public String extract(Context context) {
          ApplicationInfo applicationInfo = context.getApplicationInfo();
          // Returns the target SDK as a decimal string, or an empty string when no ApplicationInfo
          // is available.
          return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
     }

     @Override
     public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
          return b0_2.a(this, uri, map);
     }

     @Override
     public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
          return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
     }

     // Mixes a string's hash into a running hash value.
     public static int c(String text, int offset, int multiplier) {
          // For "ab" (hash 3105), offset 1 and multiplier 31 this gives (3105 + 1) * 31 = 96286;
          // int arithmetic wraps on overflow, and a null text throws NullPointerException.
          return (text.hashCode() + offset) * multiplier;
     }
}
