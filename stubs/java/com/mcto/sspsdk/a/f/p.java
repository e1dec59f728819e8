// Stand-in for the iQIYI SSP SDK: a progress host; each tick moves a step and reports it; post() uses the main looper.
package com.mcto.sspsdk.a.f;

import android.os.Handler;
import android.os.Looper;

public class p {
    public interface a {
        void iLLiliILiiiLIlLlliIlILllIilLlLIliii(int current, int total);
    }

    public static class iLLiliILiiiLIlLlliIlILllIilLlLIliii {
        public final p this$0;

        public iLLiliILiiiLIlLlliIlILllIilLlLIliii(p host) {
            this$0 = host;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int total;
    private final a listener;
    private int current;

    public p(int total, a listener) {
        this.total = total;
        this.listener = listener;
    }

    public static a iLlILLIIliIillLiiiIllLiLiliLiiLliIII(p host) {
        return host.listener;
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public void IiiiIIIiLllLILILIiIIiILLIIiiLiLIiLLLl() {
        if (current < total) {
            current++;
        }
        if (listener != null) {
            listener.iLLiliILiiiLIlLlliIlILllIilLlLIliii(current, total);
        }
    }
}
