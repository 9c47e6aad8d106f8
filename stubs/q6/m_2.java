package q6;

/** Stand-in for Play services' ApiException: the base of the review error, a checked exception with a message. */
public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
