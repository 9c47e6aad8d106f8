/*
 * Handles the birth date picked in a dialog. It computes the age in whole years and stores an
 * age-restricted flag both in preferences and on the ConsentManager. It then starts the consent
 * request with the given callback.
 */
package ads;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import java.time.LocalDate;
import java.time.Period;

import v2.j_2;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final ConsentManager consent;
    public final j_2 onDone;

    public BirthDateListener(ConsentManager consent, j_2 onDone) {
        this.consent = consent;
        this.onDone = onDone;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        SharedPreferences.Editor editor = consent.prefsEditor;
        String restriction;
        // users younger than 13 are stored as age restricted
        if (Period.between(LocalDate.of(year, month + 1, day), LocalDate.now()).getYears() < 13) {
            restriction = "True";
        } else {
            restriction = "False";
        }
        editor.putString(ConsentManager.nme, restriction).apply();
        consent.ageRestriction = restriction;
        consent.requestConsentForm(onDone);
    }
}
