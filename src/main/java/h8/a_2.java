package h8;

/** The "five days free" choice of a TrialDialog: {@link #a()} starts the trial and goes on. */
public interface a_2 {
    void a();
}
