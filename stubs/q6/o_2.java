package q6;

/**
 * Stand-in for Play services' Task: completed once, under lock {@code a}, with a result {@code d}
 * or an exception {@code e} ({@code c} marks completion); listeners queue in {@code b} and run
 * once it is complete.
 */
public class o_2<TResult> {
    public final Object a = new Object();
    public final j_2 b = new j_2();
    public boolean c;
    public TResult d;
    public Exception e;

    /** getResult */
    public TResult a() {
        synchronized (a) {
            return d;
        }
    }

    /** isSuccessful */
    public boolean b() {
        synchronized (a) {
            return c && e == null;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void c() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }

    public o_2<TResult> addOnCompleteListener(a_2 listener) {
        b.a(new g_2(e_2.a, listener));
        c();
        return this;
    }

    public <R> o_2<R> onSuccessTask(final n_2<TResult, R> continuation) {
        final l_2<R> next = new l_2<>();
        addOnCompleteListener(new a_2() {
            @Override
            public void a(o_2 task) {
                if (!task.b()) {
                    next.a(task.e);
                    return;
                }
                final o_2<R> following;
                try {
                    following = continuation.a(o_2.this.a());
                } catch (Exception exception) {
                    next.a(exception);
                    return;
                }
                following.addOnCompleteListener(new a_2() {
                    @Override
                    public void a(o_2 done) {
                        if (done.b()) {
                            next.b((R) done.a());
                        } else {
                            next.a(done.e);
                        }
                    }
                });
            }
        });
        return next.a;
    }
}
