/*
 * Declares seven listener callbacks that each receive an index and an id, plus a dispatcher that
 * fans one event out to every registered listener. The dispatcher keeps (Handler, listener) pairs
 * in a copy-on-write list; each event method walks that list and passes ai.a the pair's Handler
 * with a task that calls the listener through a private method, adding the dispatcher's own index
 * and id. Dispatchers made by a(int, id) share the same list, so a listener added through any of
 * them is reached by all.
 */
package com.applovin.exoplayer2.d;

import android.os.Handler;

import com.applovin.exoplayer2.l.ai;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface g_2 {

    public static class a_2 {

        public final int a;

        public final com.applovin.exoplayer2.h.p.a_2 b;

        /**
         * Iteration uses a snapshot of the list, so adding or removing pairs during a dispatch
         * neither throws nor changes the pass in progress.
         */
        private final CopyOnWriteArrayList<a_3> c;

        public static final class a_3 {

            public Handler a;

            public g_2 b;

            public a_3(Handler handler, g_2 listener) {
                this.a = handler;
                this.b = listener;
            }
        }

        public a_2() {
            // A root dispatcher starts with an empty list, index 0 and a null id.
            this(new CopyOnWriteArrayList<a_3>(), 0, null);
        }

        private a_2(CopyOnWriteArrayList<a_3> list, int index, com.applovin.exoplayer2.h.p.a_2 id) {
            this.c = list;
            this.a = index;
            this.b = id;
        }

        private void a(g_2 listener, int value) {
            // The deprecated e callback is invoked before the three-argument a for the same
            // listener.
            listener.e(this.a, this.b);
            listener.a(this.a, this.b, value);
        }

        private void a(g_2 listener, Exception exc) {
            listener.a(this.a, this.b, exc);
        }

        private void b(g_2 listener) {
            listener.d(this.a, this.b);
        }

        // Static entry points used by the shared runnable classes.
        public static void c(a_2 dispatcher, g_2 listener) {
            dispatcher.b(listener);
        }

        private void c(g_2 listener) {
            listener.c(this.a, this.b);
        }

        private void d(g_2 listener) {
            listener.b(this.a, this.b);
        }

        /**
         * Reaches listener.c through private c; i0_2 kind 0 calls this.
         */
        public static void e(a_2 dispatcher, g_2 listener) {
            dispatcher.c(listener);
        }

        private void e(g_2 listener) {
            listener.a(this.a, this.b);
        }

        /**
         * Reaches listener.b through private d.
         */
        public static void f(a_2 dispatcher, g_2 listener) {
            dispatcher.d(listener);
        }

        public a_2 a(int index, com.applovin.exoplayer2.h.p.a_2 id) {
            // The derived dispatcher shares this.c, so later registrations on either one are seen
            // by both.
            return new a_2(this.c, index, id);
        }

        public void a() {
            // Delivers listener.a(index, id) through private e.
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                final g_2 listener = next.b;
                ai.a(next.a, new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.e(listener);
                    }
                });
            }
        }

        public void a(final int value) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                final g_2 listener = next.b;
                // value is captured in each task, so every listener receives the value passed to
                // this call.
                ai.a(next.a, new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.a(listener, value);
                    }
                });
            }
        }

        public void a(Handler handler, g_2 listener) {
            com.applovin.exoplayer2.l.a_2.b(handler);
            com.applovin.exoplayer2.l.a_2.b(listener);
            // Pairs are not de-duplicated, so a listener added twice is called twice per event.
            this.c.add(new a_3(handler, listener));
        }

        public void a(g_2 listener) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                // Matches by reference; every pair holding this listener is removed, whatever
                // Handler it came with.
                if (next.b == listener) {
                    this.c.remove(next);
                }
            }
        }

        public void a(final Exception exc) {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                final g_2 listener = next.b;
                ai.a(next.a, new Runnable() {
                    @Override
                    public final void run() {
                        a_2.this.a(listener, exc);
                    }
                });
            }
        }

        public void b() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                g_2 listener = next.b;
                // Each listener's task is a com.applovin.exoplayer2.b.k0_2 of kind 1 built from
                // this dispatcher and the listener.
                ai.a(next.a, new com.applovin.exoplayer2.b.k0_2(1, this, listener));
            }
        }

        public void c() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                g_2 listener = next.b;
                // i0_2 kind 0 runs the static e, so each listener receives c(index, id).
                ai.a(next.a, new i0_2(0, this, listener));
            }
        }

        /**
         * Ends in listener.d, through MicrophoneCaptureLoop kind 0 and the static c(a_2, g_2).
         */
        public void d() {
            Iterator<a_3> it = this.c.iterator();
            while (it.hasNext()) {
                a_3 next = it.next();
                g_2 listener = next.b;
                ai.a(next.a, new app.audio.MicrophoneCaptureLoop(0, this, listener));
            }
        }
    }

    void a(int index, com.applovin.exoplayer2.h.p.a_2 id);

    @Deprecated
    void e(int index, com.applovin.exoplayer2.h.p.a_2 id);

    /**
     * Delivered right after e(index, id) by the dispatcher's a(int).
     */
    void a(int index, com.applovin.exoplayer2.h.p.a_2 id, int value);

    /**
     * Receives the exception given to the dispatcher's a(Exception).
     */
    void a(int index, com.applovin.exoplayer2.h.p.a_2 id, Exception exc);

    void b(int index, com.applovin.exoplayer2.h.p.a_2 id);

    /**
     * Reached from the dispatcher's c() through the static e.
     */
    void c(int index, com.applovin.exoplayer2.h.p.a_2 id);

    void d(int index, com.applovin.exoplayer2.h.p.a_2 id);
}
