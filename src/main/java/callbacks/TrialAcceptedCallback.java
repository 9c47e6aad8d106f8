package callbacks;

/** The "five days free" choice of a TrialDialog: {@link #onTrialAccepted()} starts the trial and goes on. */
public interface TrialAcceptedCallback {
    void onTrialAccepted();
}
