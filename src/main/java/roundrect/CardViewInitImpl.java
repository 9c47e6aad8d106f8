/*
 * Completes the base card implementation by installing a RoundRectDelegateImpl as the static
 * helper of RoundRectDrawable.
 */
package roundrect;

public final class CardViewInitImpl extends CardViewBaseImpl {

    @Override
    public void initStatic() {
        RoundRectDrawable.sHelper = new RoundRectDelegateImpl();
    }
}
