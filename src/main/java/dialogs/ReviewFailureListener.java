package dialogs;

/**
 * Shows RateDialog only when task.b() is false; otherwise it does nothing.
 */
public final class ReviewFailureListener implements q6.a_2 {

    public final ReviewHelper helper;

    public ReviewFailureListener(ReviewHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a(q6.o_2 task) {
        if (!task.b()) {
            new RateDialog(helper.activity).show();
        }
    }

}
