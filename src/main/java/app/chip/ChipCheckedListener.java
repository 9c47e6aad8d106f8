package app.chip;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.google.android.material.chip.Chip;

/**
 * Forwards checked state changes to the listener stored on the Chip, if one is set.
 */
public final class ChipCheckedListener implements OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    /**
     * Reads the field at each change, so a value set or cleared after this listener was attached
     * is used.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        final OnCheckedChangeListener checkedListener = chip.k;
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
