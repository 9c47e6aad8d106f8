/*
 * Declares a provider whose methods take an item, and for two of them a Looper and a dispatcher,
 * with b as the default instance and c as a deprecated alias for it.
 */
package com.applovin.exoplayer2.d;

import android.os.Looper;

import com.applovin.exoplayer2.b0_2;

public interface h_2 {
    // Default instance: items carrying init data get a session that failed with error 6001.
    public static final h_2 b = new h_2() {
        @Override
        public int a(com.applovin.exoplayer2.v_2 item) {
            // Returns 1 when item.o is set and 0 otherwise.
            return item.o != null ? 1 : 0;
        }

        @Override
        public final h_2.a_2 a(Looper looper, g_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 item) {
            // This method and the two no-argument ones delegate to static helpers on k0_2, passing
            // this instance.
            return k0_2.a(this, looper, dispatcher, item);
        }

        @Override
        public final void a() {
            k0_2.b(this);
        }

        @Override
        public f_2 b(Looper looper, g_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 item) {
            if (item.o == null) {
                // No session is made for items whose o field is null.
                return null;
            }
            return new l_2(new f_2.a_2(new t_2(1), 6001));
        }

        @Override
        public final void b() {
            k0_2.c(this);
        }
    };
    @Deprecated
    public static final h_2 c = b;

    public interface a_2 {
        /**
         * Default handle, an instance of com.applovin.exoplayer2.b0_2.
         */
        public static final a_2 b = new b0_2();

        void release();
    }

    int a(com.applovin.exoplayer2.v_2 item);

    a_2 a(Looper looper, g_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 item);

    void a();

    f_2 b(Looper looper, g_2.a_2 dispatcher, com.applovin.exoplayer2.v_2 item);

    void b();
}
