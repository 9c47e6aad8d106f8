/*
 * Blends the theme's overlay color into a background color by an amount that grows logarithmically
 * with f, using theme attributes and screen density read once in the constructor. The background
 * color is returned unchanged when the overlay is disabled or the color does not match the theme's
 * surface color.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import d0.d_2;

import quavotro.hapticfeedback.R;

import h3.c0_2;

import x5.b_2;

public final class ElevationOverlayProvider {
    public static final int ROUNDED_ELEVATION = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public final int compositeOverlay(float f, int backgroundColor) {
        if (enabled && d_2.d(backgroundColor, 255) == surfaceColor) {
            float elevation = density;
            // Example: density 2 and f 2 give log1p(1) ≈ 0.693, times 4.5 ≈ 3.12, plus 2 = 5.12,
            // so the fraction is 0.0512. The fraction is capped at 1 and is 0 when density or f is
            // not positive.
            float overlayAlphaFraction = elevation <= 0.0f || f <= 0.0f ? 0.0f : Math.min(((float) Math.log1p(f / elevation) * 4.5f + 2.0f) / 100.0f, 1.0f);
            int alpha = Color.alpha(backgroundColor);
            int base = c0_2.h(overlayAlphaFraction, d_2.d(backgroundColor, 255), overlayColor);
            if (overlayAlphaFraction > 0.0f && accentColor != 0) {
                base = d_2.b(d_2.d(accentColor, ROUNDED_ELEVATION), base);
            }
            return d_2.d(base, alpha);
        }
        return backgroundColor;
    }

    public ElevationOverlayProvider(Context context) {
        this.enabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = c0_2.e(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = c0_2.e(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = c0_2.e(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
