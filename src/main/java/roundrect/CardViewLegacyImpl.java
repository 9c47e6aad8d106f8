/*
 * Implements the card operations with a RoundRectDrawableWithShadow background, while elevation is
 * set on the view itself. setShadowSize copies the shadow size and the compat-padding and
 * corner-overlap flags into the drawable, then recomputes padding. Both change hooks just reapply
 * the current shadow size. Padding stays zero unless compat padding is on.
 */
package roundrect;

import android.content.Context;
import android.content.res.ColorStateList;

import compat.ElevationHelper;

public final class CardViewLegacyImpl implements CardViewImpl {

    @Override
    public void initStatic() {}

    @Override
    public void initialize(CardView.CardViewDelegateImpl cardView,
                           Context context,
                           ColorStateList backgroundColor,
                           float radius, float elevation, float maxElevation) {
        final RoundRectDrawableWithShadow background =
                new RoundRectDrawableWithShadow(radius, backgroundColor);
        cardView.cardBackground = background;
        cardView.cardView.setBackgroundDrawable(background);
        CardView cardView2 = cardView.cardView;
        ElevationHelper.setupView(cardView2);
        cardView2.setElevation(elevation);
        // Max elevation becomes the drawable's shadow size, which also copies both padding flags
        // into it and sets the first padding.
        setShadowSize(cardView, maxElevation);
    }

    @Override
    public void setElevation(CardView.CardViewDelegateImpl cardView, float elevation) {
        // Elevation lives on the view only; the drawable's shadow size is left as it was.
        cardView.cardView.setElevation(elevation);
    }

    @Override
    public float getElevation(CardView.CardViewDelegateImpl cardView) {
        return cardView.cardView.getElevation();
    }

    @Override
    public void updatePadding(CardView.CardViewDelegateImpl cardView) {
        // Without compat padding the content gets no inset, whatever the radius or shadow.
        if (!cardView.cardView.getUseCompatPadding()) {
            cardView.setPadding(0, 0, 0, 0);
            return;
        }
        // Padding comes from the stored shadow size, not from the view's elevation. The static
        // RoundRectDrawable helpers turn it into insets, rounded up to whole pixels, so 3.2
        // becomes 4.
        final float elevation = getShadowSize(cardView);
        final float radius = getRadius(cardView);
        int hPadding = (int) Math.ceil(RoundRectDrawable
                .calculateHorizontalPadding(elevation, radius,
                cardView.cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(RoundRectDrawable
                .calculateVerticalPadding(elevation, radius,
                cardView.cardView.getPreventCornerOverlap()));
        cardView.setPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void onCompatPaddingChanged(CardView.CardViewDelegateImpl cardView) {
        // Passing in the same size still passes the flag check in setShadowSize, so the drawable
        // picks up the new compat-padding setting and padding is redone.
        setShadowSize(cardView, getShadowSize(cardView));
    }

    @Override
    public void onPreventCornerOverlapChanged(CardView.CardViewDelegateImpl cardView) {
        setShadowSize(cardView, getShadowSize(cardView));
    }

    @Override
    public void setShadowSize(CardView.CardViewDelegateImpl cardView, float shadowSize) {
        RoundRectDrawableWithShadow background = (RoundRectDrawableWithShadow) cardView.cardBackground;
        final boolean useCompatPadding = cardView.cardView.getUseCompatPadding();
        final boolean preventCornerOverlap = cardView.cardView.getPreventCornerOverlap();
        // Bounds are rebuilt only when the size or a flag has changed; padding is recomputed in
        // either case.
        if (shadowSize != background.shadowSize
                || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.shadowSize = shadowSize;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updatePadding(cardView);
    }

    @Override
    public void setBackgroundColor(CardView.CardViewDelegateImpl cardView, ColorStateList color) {
        final RoundRectDrawableWithShadow background =
                (RoundRectDrawableWithShadow) cardView.cardBackground;
        background.setColor(color);
        background.invalidateSelf();
    }

    @Override
    public ColorStateList getBackgroundColor(CardView.CardViewDelegateImpl cardView) {
        return ((RoundRectDrawableWithShadow) cardView.cardBackground).backgroundColor;
    }

    @Override
    public void setRadius(CardView.CardViewDelegateImpl cardView, float radius) {
        RoundRectDrawableWithShadow background = (RoundRectDrawableWithShadow) cardView.cardBackground;
        // The radius is stored as given, without the base class's whole-pixel rounding, and
        // padding is not recomputed here.
        if (radius != background.cornerRadius) {
            background.cornerRadius = radius;
            background.updateBounds(null);
            background.invalidateSelf();
        }
    }

    @Override
    public float getRadius(CardView.CardViewDelegateImpl cardView) {
        return ((RoundRectDrawableWithShadow) cardView.cardBackground).cornerRadius;
    }

    @Override
    public float getShadowSize(CardView.CardViewDelegateImpl cardView) {
        return ((RoundRectDrawableWithShadow) cardView.cardBackground).shadowSize;
    }

    @Override
    public float getMinWidth(CardView.CardViewDelegateImpl cardView) {
        // Minimum size is just the two corners, so radius 8 gives 16; the shadow size is not
        // counted. getMinHeight uses the same rule.
        return 2 * getRadius(cardView);
    }

    @Override
    public float getMinHeight(CardView.CardViewDelegateImpl cardView) {
        return 2 * getRadius(cardView);
    }
}
