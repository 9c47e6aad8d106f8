/*
 * Click listener that always selects purchase option 5 on its PurchaseActivity, whichever view was
 * clicked.
 */
package app.purchase;

import android.view.View;

import quavotro.hapticfeedback.ui.activities.PurchaseActivity;

public final class PurchaseActivityClickListener implements View.OnClickListener
{
    public final PurchaseActivity activity;

    public PurchaseActivityClickListener(PurchaseActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {activity.selectOption(5);}
}
