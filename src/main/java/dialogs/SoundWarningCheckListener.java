/*
 * Saves the internal sound warning checkbox state to shared preferences each time it changes,
 * using the dialog's editor; apply writes to disk asynchronously.
 */
package dialogs;

import android.widget.CompoundButton;

import java.util.Objects;

public final class SoundWarningCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InternalSoundWarningDialog dialog;

    public SoundWarningCheckListener(InternalSoundWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Objects.requireNonNull(dialog.helper);
        dialog.preferencesEditor.putBoolean("SASg8YIq3H", isChecked).apply();
    }
}
