/*
 * Lets the user pick one app language from eighteen rows, one of them the default. Each row has a
 * boolean flag and an ImageView that can show a check mark. onCreate reads the stored language
 * code from preferences and checks the matching row. It then gives each row, and the OK and cancel
 * buttons, a click listener built with this dialog. The Turkish row's listener
 * (ButtonClickListener) calls clearSelection before marking its own row.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.overlay.PrefKeys;
import app.purchase.DialogClickHandler;
import app.purchase.MainSettingsListener;
import app.purchase.PurchaseClickListener;
import clicks.ActionClickListener;
import clicks.SelectClickListener;
import config.AppConfig;
import quavotro.hapticfeedback.R;
import quavotro.hapticfeedback.ui.activities.MainActivity;

public final class LanguageDialog extends Dialog {

    public static final int DEFAULT_INDEX = 0;

    /**
     * One flag per row, kept in step with the check images. clearSelection followed by a single
     * assignment leaves at most one flag true.
     */
    public boolean defaultSelected;
    public boolean englishSelected;
    public boolean spanishSelected;
    public boolean portugueseSelected;
    public boolean hindiSelected;
    public boolean germanSelected;
    public boolean arabicSelected;
    public boolean russianSelected;
    public boolean indonesianSelected;
    public boolean japaneseSelected;
    public boolean chineseTraditionalSelected;
    public boolean chineseSimplifiedSelected;
    public boolean koreanSelected;
    public boolean frenchSelected;
    public boolean persianSelected;
    public boolean swedishSelected;
    public boolean turkishSelected;
    public boolean italianSelected;

    /**
     * Check-mark views for the rows. They are assigned in onCreate and are null before it, so
     * calling clearSelection earlier throws NullPointerException.
     */
    public ImageView defaultFlag;
    public ImageView englishFlag;
    public ImageView spanishFlag;
    public ImageView portugueseFlag;
    public ImageView hindiFlag;
    public ImageView germanFlag;
    public ImageView arabicFlag;
    public ImageView russianFlag;
    public ImageView indonesianFlag;
    public ImageView japaneseFlag;
    public ImageView chineseTraditionalFlag;
    public ImageView chineseSimplifiedFlag;
    public ImageView koreanFlag;
    public ImageView frenchFlag;
    public ImageView persianFlag;
    public ImageView swedishFlag;
    public ImageView turkishFlag;
    public ImageView italianFlag;

    /**
     * The MainActivity passed in, used to open the preferences file in onCreate.
     */
    public final Context context;
    /**
     * Editor for the same preferences file, created in onCreate. It is null until then, so any
     * code using it depends on onCreate having run.
     */
    public SharedPreferences.Editor editor;
    public final PrefKeys keys = new PrefKeys();
    public final AppConfig config = new AppConfig();

    public LanguageDialog(MainActivity mainActivity) {
        super(mainActivity);
        context = mainActivity;
    }

    /**
     * Sets every flag to false and every check image to a transparent color. Callers then set one
     * flag and one check to get a single selection.
     */
    public final void clearSelection() {
        defaultSelected = false;
        englishSelected = false;
        spanishSelected = false;
        portugueseSelected = false;
        hindiSelected = false;
        germanSelected = false;
        arabicSelected = false;
        russianSelected = false;
        indonesianSelected = false;
        japaneseSelected = false;
        chineseTraditionalSelected = false;
        chineseSimplifiedSelected = false;
        koreanSelected = false;
        frenchSelected = false;
        persianSelected = false;
        swedishSelected = false;
        turkishSelected = false;
        italianSelected = false;

        // This list and the flag list above must cover the same eighteen rows. A row missing from
        // one would keep a stale check or a stale flag.
        defaultFlag.setImageResource(android.R.color.transparent);
        englishFlag.setImageResource(android.R.color.transparent);
        spanishFlag.setImageResource(android.R.color.transparent);
        portugueseFlag.setImageResource(android.R.color.transparent);
        hindiFlag.setImageResource(android.R.color.transparent);
        germanFlag.setImageResource(android.R.color.transparent);
        arabicFlag.setImageResource(android.R.color.transparent);
        russianFlag.setImageResource(android.R.color.transparent);
        indonesianFlag.setImageResource(android.R.color.transparent);
        japaneseFlag.setImageResource(android.R.color.transparent);
        chineseTraditionalFlag.setImageResource(android.R.color.transparent);
        chineseSimplifiedFlag.setImageResource(android.R.color.transparent);
        koreanFlag.setImageResource(android.R.color.transparent);
        frenchFlag.setImageResource(android.R.color.transparent);
        persianFlag.setImageResource(android.R.color.transparent);
        swedishFlag.setImageResource(android.R.color.transparent);
        turkishFlag.setImageResource(android.R.color.transparent);
        italianFlag.setImageResource(android.R.color.transparent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested after super.onCreate and before setContentView, which the
        // platform requires.
        setContentView(R.layout.dialog_select_language);

        Window window = getWindow();

        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Row containers are only used locally to attach listeners. The flag images are kept in
        // fields because clearSelection and the row listeners change them.
        FrameLayout lyDefault = findViewById(R.id.ly_language_default);
        FrameLayout lyIndonesian = findViewById(R.id.ly_language_indonesian);
        FrameLayout lyGerman = findViewById(R.id.ly_language_german);
        FrameLayout lyEnglish = findViewById(R.id.ly_language_english);
        FrameLayout lySpanish = findViewById(R.id.ly_language_spanish);
        FrameLayout lyItalian = findViewById(R.id.ly_language_italian);
        FrameLayout lyPortuguese = findViewById(R.id.ly_language_portuguese);
        FrameLayout lySwedish = findViewById(R.id.ly_language_swedish);
        FrameLayout lyTurkish = findViewById(R.id.ly_language_turkish);
        FrameLayout lyFrench = findViewById(R.id.ly_language_french);
        FrameLayout lyRussian = findViewById(R.id.ly_language_russian);
        FrameLayout lyArabic = findViewById(R.id.ly_language_arabic);
        FrameLayout lyPersian = findViewById(R.id.ly_language_persian);
        FrameLayout lyHindi = findViewById(R.id.ly_language_hindi);
        FrameLayout lyChineseTraditional = findViewById(R.id.ly_language_chinese_traditional);
        FrameLayout lyJapanese = findViewById(R.id.ly_language_japanese);
        FrameLayout lyChineseSimplified = findViewById(R.id.ly_language_chinese_simplified);
        FrameLayout lyKorean = findViewById(R.id.ly_language_korean);

        defaultFlag = findViewById(R.id.img_language_default);
        indonesianFlag = findViewById(R.id.img_language_indonesian);
        germanFlag = findViewById(R.id.img_language_german);
        englishFlag = findViewById(R.id.img_language_english);
        spanishFlag = findViewById(R.id.img_language_spanish);
        italianFlag = findViewById(R.id.img_language_italian);
        portugueseFlag = findViewById(R.id.img_language_portuguese);
        swedishFlag = findViewById(R.id.img_language_swedish);
        turkishFlag = findViewById(R.id.img_language_turkish);
        frenchFlag = findViewById(R.id.img_language_french);
        russianFlag = findViewById(R.id.img_language_russian);
        arabicFlag = findViewById(R.id.img_language_arabic);
        persianFlag = findViewById(R.id.img_language_persian);
        hindiFlag = findViewById(R.id.img_language_hindi);
        chineseTraditionalFlag = findViewById(R.id.img_language_chinese_traditional);
        japaneseFlag = findViewById(R.id.img_language_japanese);
        chineseSimplifiedFlag = findViewById(R.id.img_language_chinese_simplified);
        koreanFlag = findViewById(R.id.img_language_korean);

        AppCompatButton okButton = findViewById(R.id.btn_dialoglanguage_ok);
        AppCompatButton noButton = findViewById(R.id.btn_dialoglanguage_cancel);

        // Opens the private preferences file with the same name that DiscountDialog and
        // ReviewHelper use.
        SharedPreferences preferences = context.getSharedPreferences("SdDCW0qL5K", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Falls back to language_default when nothing is stored, so the default row is checked the
        // first time.
        String language = preferences.getString("6ebiQWbYGV", "language_default");

        // Maps the stored code to a row; for example, a stored tr clears all rows and checks
        // Turkish. Codes must match exactly, so zh-TW selects Traditional Chinese and zh selects
        // Simplified, while Indonesian is stored as in. An unknown code matches no branch, so
        // every flag stays false and the images keep whatever the layout gives them.
        if ("language_default".equals(language)) {
            clearSelection();
            defaultSelected = true;
            defaultFlag.setImageResource(R.drawable.check);
        } else if ("in".equals(language)) {
            clearSelection();
            indonesianSelected = true;
            indonesianFlag.setImageResource(R.drawable.check);
        } else if ("de".equals(language)) {
            clearSelection();
            germanSelected = true;
            germanFlag.setImageResource(R.drawable.check);
        } else if ("en".equals(language)) {
            clearSelection();
            englishSelected = true;
            englishFlag.setImageResource(R.drawable.check);
        } else if ("es".equals(language)) {
            clearSelection();
            spanishSelected = true;
            spanishFlag.setImageResource(R.drawable.check);
        } else if ("it".equals(language)) {
            clearSelection();
            italianSelected = true;
            italianFlag.setImageResource(R.drawable.check);
        } else if ("pt".equals(language)) {
            clearSelection();
            portugueseSelected = true;
            portugueseFlag.setImageResource(R.drawable.check);
        } else if ("sv".equals(language)) {
            clearSelection();
            swedishSelected = true;
            swedishFlag.setImageResource(R.drawable.check);
        } else if ("tr".equals(language)) {
            clearSelection();
            turkishSelected = true;
            turkishFlag.setImageResource(R.drawable.check);
        } else if ("fr".equals(language)) {
            clearSelection();
            frenchSelected = true;
            frenchFlag.setImageResource(R.drawable.check);
        } else if ("ru".equals(language)) {
            clearSelection();
            russianSelected = true;
            russianFlag.setImageResource(R.drawable.check);
        } else if ("ar".equals(language)) {
            clearSelection();
            arabicSelected = true;
            arabicFlag.setImageResource(R.drawable.check);
        } else if ("fa".equals(language)) {
            clearSelection();
            persianSelected = true;
            persianFlag.setImageResource(R.drawable.check);
        } else if ("hi".equals(language)) {
            clearSelection();
            hindiSelected = true;
            hindiFlag.setImageResource(R.drawable.check);
        } else if ("zh-TW".equals(language)) {
            clearSelection();
            chineseTraditionalSelected = true;
            chineseTraditionalFlag.setImageResource(R.drawable.check);
        } else if ("ja".equals(language)) {
            clearSelection();
            japaneseSelected = true;
            japaneseFlag.setImageResource(R.drawable.check);
        } else if ("zh".equals(language)) {
            clearSelection();
            chineseSimplifiedSelected = true;
            chineseSimplifiedFlag.setImageResource(R.drawable.check);
        } else if ("ko".equals(language)) {
            clearSelection();
            koreanSelected = true;
            koreanFlag.setImageResource(R.drawable.check);
        }

        // Every row gets its own listener built with this dialog. For shared classes, the int
        // argument selects a branch, as it does in ButtonClickListener.
        lyDefault.setOnClickListener(new PurchaseClickListener(this, 1));

        lyIndonesian.setOnClickListener(new DialogCancelClickListener(this, 1));

        lyGerman.setOnClickListener(new GermanRowClickListener(this));

        lyEnglish.setOnClickListener(new ActionClickListener(this, 2));

        lySpanish.setOnClickListener(new ConsentClickListener(this, 1));

        lyItalian.setOnClickListener(new CancelClickListener(this, 1));

        lyPortuguese.setOnClickListener(new SelectClickListener(this, 1));

        lySwedish.setOnClickListener(new SwedishRowClickListener(this));

        // Kind 1 takes ButtonClickListener's language branch, which clears all rows and checks
        // Turkish. Kind 0 would cast this dialog to DiscountDialog and throw.
        lyTurkish.setOnClickListener(new ButtonClickListener(this, 1));

        lyFrench.setOnClickListener(new DialogClickHandler(this, 2));

        lyRussian.setOnClickListener(new MainSettingsListener(this, 1));

        lyArabic.setOnClickListener(new ArabicRowClickListener(this));

        lyPersian.setOnClickListener(new PersianRowClickListener(this));

        lyHindi.setOnClickListener(new HindiRowClickListener(this));

        lyChineseTraditional.setOnClickListener(new ChineseTraditionalRowClickListener(this));

        lyJapanese.setOnClickListener(new GoToOptionClickListener(this));

        lyChineseSimplified.setOnClickListener(new ChineseSimplifiedRowClickListener(this));

        lyKorean.setOnClickListener(new KoreanRowClickListener(this));

        // The OK and cancel listeners get this dialog, whose flags and editor are public fields.
        okButton.setOnClickListener(new LanguageSelectClickListener(this));

        noButton.setOnClickListener(new DialogActionClickListener(this, 1));

    }

}
