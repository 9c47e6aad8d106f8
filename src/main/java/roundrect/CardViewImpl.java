/*
 * Declares the card operations that CardView delegates to. They are implemented by a
 * RoundRectDrawable-based class and by a legacy class that uses view elevation. Each method except
 * initStatic takes the delegate whose cardBackground holds that implementation's drawable, so
 * initialize must be called first for each card.
 */
package roundrect;

import android.content.Context;
import android.content.res.ColorStateList;

import roundrect.CardView.CardViewDelegateImpl;

public interface CardViewImpl {

    /**
     * Sets up static state shared by all cards, if the implementation needs any.
     */
    void initStatic();

    void initialize(CardViewDelegateImpl cardView, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation);

    void setBackgroundColor(CardViewDelegateImpl cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewDelegateImpl cardView);

    void setRadius(CardViewDelegateImpl cardView, float radius);

    float getRadius(CardViewDelegateImpl cardView);

    void setElevation(CardViewDelegateImpl cardView, float elevation);

    float getElevation(CardViewDelegateImpl cardView);

    void updatePadding(CardViewDelegateImpl cardView);

    float getShadowSize(CardViewDelegateImpl cardView);

    void setShadowSize(CardViewDelegateImpl cardView, float shadowSize);

    float getMinWidth(CardViewDelegateImpl cardView);

    float getMinHeight(CardViewDelegateImpl cardView);

    void onCompatPaddingChanged(CardViewDelegateImpl cardView);

    void onPreventCornerOverlapChanged(CardViewDelegateImpl cardView);
}
