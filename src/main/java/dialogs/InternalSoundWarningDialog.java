/*
 * Shows a title-less warning dialog about internal sound, with a checkbox and an OK button on a
 * transparent background. Each checkbox change is written to shared preferences by a check
 * listener through this dialog's editor, and OK cancels the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.checkbox.MaterialCheckBox;

import quavotro.hapticfeedback.R;
import app.overlay.PrefKeys;

import java.util.Objects;

public final class InternalSoundWarningDialog extends Dialog {

    public final PrefKeys helper = new PrefKeys();
    public final SharedPreferences.Editor preferencesEditor;

    public InternalSoundWarningDialog(Context activity) {
        super(activity);
        Objects.requireNonNull(helper);
        // Only the editor is kept, because the dialog's code writes these preferences but does not
        // read them.
        preferencesEditor = activity.getSharedPreferences("Kc2YF0S4Jl", Context.MODE_PRIVATE).edit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_internal_sound_warning);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final AppCompatButton okButton = findViewById(R.id.btn_dialog_internal_sound_ok);
        final MaterialCheckBox checkbox = findViewById(R.id.checkBox_internal_sound_dialog);

        // The listener saves each checked state as it changes, so the choice is stored even if the
        // dialog is closed without pressing OK.
        checkbox.setOnCheckedChangeListener(new SoundWarningCheckListener(this));
        okButton.setOnClickListener(new DismissClickListener(this));
    }
}
