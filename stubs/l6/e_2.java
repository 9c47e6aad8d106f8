package l6;

import q6.l_2;

/** Stand-in for Play Core's remote task: {@code a()} runs once the service is bound and completes the task source it was made with. */
public abstract class e_2 {
    public e_2(l_2 source) {
    }

    public abstract void a();
}
