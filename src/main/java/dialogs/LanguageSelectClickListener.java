/*
 * Applies the language chosen in a LanguageDialog when clicked. The first set flag in a fixed
 * order becomes a language code. That code becomes a Locale written into the dialog context's
 * resources, and the code is stored through the dialog's editor before the dialog is cancelled.
 */
package dialogs;

import android.content.res.Configuration;
import android.view.View;

import java.util.Locale;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final LanguageDialog target;

    public LanguageSelectClickListener(LanguageDialog languageDialog) {
        this.target = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        LanguageDialog languageDialog = this.target;
        String language;
        // Flags are tested in this order and the first true one wins, so if several were set the
        // earlier one in the chain takes effect.
        if (languageDialog.defaultSelected) {
            language = "language_default";
        } else if (languageDialog.englishSelected) {
            language = "en";
        } else if (languageDialog.spanishSelected) {
            language = "es";
        } else if (languageDialog.portugueseSelected) {
            language = "pt";
        } else if (languageDialog.hindiSelected) {
            language = "hi";
        } else if (languageDialog.germanSelected) {
            language = "de";
        } else if (languageDialog.arabicSelected) {
            language = "ar";
        } else if (languageDialog.russianSelected) {
            language = "ru";
        } else if (languageDialog.indonesianSelected) {
            // 'in' is the older ISO 639 code for Indonesian.
            language = "in";
        } else if (languageDialog.japaneseSelected) {
            language = "ja";
        } else if (languageDialog.chineseTraditionalSelected) {
            language = "zh-TW";
        } else if (languageDialog.chineseSimplifiedSelected) {
            language = "zh";
        } else if (languageDialog.koreanSelected) {
            language = "ko";
        } else if (languageDialog.frenchSelected) {
            language = "fr";
        } else if (languageDialog.persianSelected) {
            language = "fa";
        } else if (languageDialog.swedishSelected) {
            language = "sv";
        } else if (languageDialog.turkishSelected) {
            language = "tr";
        } else {
            // With no flag set, the dialog is cancelled and neither the locale nor the stored
            // value changes.
            if (!languageDialog.italianSelected) {
                languageDialog.cancel();
                return;
            }
            language = "it";
        }
        // Apply the chosen locale to the resources and persist the choice
        Locale locale;
        if (language.equals("language_default")) {
            // Only the system default's language is kept; its country and variant are dropped.
            locale = new Locale(Locale.getDefault().getLanguage());
        } else {
            // 'zh-TW' is not a bare language code, so it gets Locale.TRADITIONAL_CHINESE instead
            // of new Locale.
            locale = language.equals("zh-TW") ? Locale.TRADITIONAL_CHINESE : new Locale(language);
        }
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        languageDialog.context.getResources().updateConfiguration(configuration, languageDialog.context.getResources().getDisplayMetrics());
        // The stored value is the code itself, such as 'language_default' or 'zh-TW', not the
        // resolved Locale.
        languageDialog.editor.putString("6ebiQWbYGV", language).apply();
        languageDialog.cancel();
    }
}
