/*
 * Decodes the Base64 counter string stored in preferences and parses it as an int, returning 0
 * when no value is stored.
 */
package app.activation;

import android.content.SharedPreferences;
import android.util.Base64;

import app.overlay.PrefKeys;

/** Reader for the Base64 encoded counter stored in preferences. */
public final class PrefsCounterReader {

  public static int readStoredCount(SharedPreferences sharedPreferences, PrefKeys helper) {
    int storedCount;

    if (sharedPreferences.getString("L9L8EKtNxA", null) != null) {
      // Decoded text that is not a number makes parseInt throw NumberFormatException to the
      // caller.
      storedCount =
          Integer.parseInt(
              new String(
                  Base64.decode(sharedPreferences.getString("L9L8EKtNxA", null), Base64.DEFAULT)));
    } else {
      storedCount = 0;
    }

    return storedCount;
  }
}
