/*
 * Copies the outline from the chip's g drawable when it is set; otherwise it sets the outline
 * alpha to 0, so the chip casts no visible shadow.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  /**
   * Outline and ViewOutlineProvider need API 21.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public final void getOutline(View view, Outline outline) {
    com.google.android.material.chip.a_2 chipDrawable = this.chip.g;
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      outline.setAlpha(0.0F);
    }
  }
}
