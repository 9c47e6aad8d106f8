package q6;

/** Stand-in for Play services' OnCompleteListener: called with the task once it completes. */
public interface a_2 {
    void a(o_2 task);
}
