/*
 * Implements the card operations on top of a RoundRectDrawable that is set as the card's
 * background. Each setter changes that drawable, and most of them then recompute the minimum size
 * and padding from it. The drawable is the shared state, reached through the delegate's
 * cardBackground field, so initialize must run before the other methods. initStatic is left to
 * subclasses.
 */
package roundrect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import roundrect.CardView.CardViewDelegateImpl;

public abstract class CardViewBaseImpl implements CardViewImpl {

    public CardViewBaseImpl() {
        new RectF();
    }

    @Override
    public void initialize(CardView.CardViewDelegateImpl cardView, Context context, ColorStateList backgroundColor,
                           float radius, float elevation, float maxElevation) {
        RoundRectDrawable background = new RoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
        // Corner padding follows the card's prevent-corner-overlap setting, and invalidateSelf
        // redraws with it.
        background.addPaddingForCorners = cardView.cardView.getPreventCornerOverlap();
        background.invalidateSelf();
        cardView.cardBackground = background;
        View view = cardView.cardView;
        view.setBackgroundDrawable(background);
        updatePadding(cardView);
    }

    @Override
    public void setShadowSize(CardViewDelegateImpl cardView, float shadowSize) {
        RoundRectDrawable background = getDrawable(cardView);
        // Keeps the current elevation and changes only the maximum shadow size.
        background.setShadowSize(background.rawShadowSize, shadowSize);
        updatePadding(cardView);
    }

    @Override
    public float getMinHeight(CardViewDelegateImpl cardView) {
        RoundRectDrawable background = getDrawable(cardView);
        final float shadowSize = background.rawMaxShadowSize;
        // The content part is twice the larger of two values: the shadow, or the corner plus inset
        // plus three quarters of the shadow. For example, shadow 4, radius 8 and inset 1 give
        // max(4, 12) × 2 = 24.
        final float content = Math.max(shadowSize, shadowSize * 1.5f / 2.0f + (background.cornerRadius + background.mInsetShadow)) * 2.0f;
        // Adds a band of 1.5 × shadow plus inset on each side; with the same numbers that is (6 +
        // 1) × 2 + 24 = 38.
        return (background.rawMaxShadowSize * 1.5f + background.mInsetShadow) * 2.0f + content;
    }

    @Override
    public float getMinWidth(CardViewDelegateImpl cardView) {
        RoundRectDrawable background = getDrawable(cardView);
        final float shadowSize = background.rawMaxShadowSize;
        // Width leaves out the 1.5 factor: shadow 4, radius 8 and inset 1 give max(4, 11) × 2 =
        // 22, then (4 + 1) × 2 + 22 = 32.
        final float content = Math.max(shadowSize, shadowSize / 2.0f + (background.cornerRadius + background.mInsetShadow)) * 2.0f;
        return (background.rawMaxShadowSize + background.mInsetShadow) * 2.0f + content;
    }

    @Override
    public void updatePadding(CardViewDelegateImpl cardView) {
        Rect shadowPadding = new Rect();
        // The drawable writes its shadow padding into this rect, which becomes the card's content
        // padding below.
        getDrawable(cardView).getPadding(shadowPadding);
        // Rounding up makes a fractional minimum still fit, so 37.2 becomes 38.
        final int minHeight = (int) Math.ceil(getMinHeight(cardView));
        final int minWidth = (int) Math.ceil(getMinWidth(cardView));
        // Only raise the minimum size above what the user has set.
        if (minHeight > cardView.cardView.minHeight) {
            CardView.applyMinimumHeight(cardView.cardView, minHeight);
        }
        if (minWidth > cardView.cardView.minWidth) {
            CardView.applyMinimumWidth(cardView.cardView, minWidth);
        }
        cardView.setPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    public static RoundRectDrawable getDrawable(CardViewDelegate cardView) {
        // Both casts are unchecked, so a card set up by another implementation throws
        // ClassCastException, and one not yet initialized returns null.
        return (RoundRectDrawable) ((CardViewDelegateImpl) cardView).cardBackground;
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegateImpl cardView) { }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegateImpl cardView) {
        RoundRectDrawable background = getDrawable(cardView);
        background.addPaddingForCorners = cardView.cardView.getPreventCornerOverlap();
        background.invalidateSelf();
        updatePadding(cardView);
    }

    @Override
    public void setBackgroundColor(CardViewDelegateImpl cardView, ColorStateList color) {
        RoundRectDrawable background = getDrawable(cardView);
        background.setColor(color);
        background.invalidateSelf();
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewDelegateImpl cardView) {
        return getDrawable(cardView).backgroundColor;
    }

    @Override
    public void setRadius(CardViewDelegateImpl cardView, float radius) {
        RoundRectDrawable background = getDrawable(cardView);
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounded to the nearest whole pixel.
        float rounded = (int) (radius + 0.5f);
        // With the rounding above, 7.4 becomes 7 and 7.5 becomes 8. An unchanged radius skips the
        // redraw, but padding is still recomputed.
        if (background.cornerRadius != rounded) {
            background.cornerRadius = rounded;
            background.dirty = true;
            background.invalidateSelf();
        }
        updatePadding(cardView);
    }

    @Override
    public float getRadius(CardViewDelegateImpl cardView) {
        return getDrawable(cardView).cornerRadius;
    }

    @Override
    public void setElevation(CardViewDelegateImpl cardView, float elevation) {
        // Keeps the current maximum shadow size and, unlike setShadowSize, does not recompute
        // padding.
        getDrawable(cardView).setShadowSize(elevation, getDrawable(cardView).rawMaxShadowSize);
    }

    @Override
    public float getElevation(CardViewDelegateImpl cardView) {
        return getDrawable(cardView).rawShadowSize;
    }

    @Override
    public float getShadowSize(CardViewDelegateImpl cardView) {
        return getDrawable(cardView).rawMaxShadowSize;
    }
}
