package q6;

/** Stand-in for Play services' SuccessContinuation: turns a task's result into the next task. */
public interface n_2<TResult, TContinuationResult> {
    o_2<TContinuationResult> a(TResult result) throws Exception;
}
