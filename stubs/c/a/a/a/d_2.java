// Stand-in for the billing client: holds the state and flags the app reads and writes; never ready without a store.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class d_2 extends c_2 {
    public int a;
    public final String b = "5.0.0";
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final b0 d;
    public final Context e;
    public Object f;
    public v g;
    public boolean h, j, k, l, m, n, o, p, q;
    public ExecutorService r;
    private final k purchasesListener;

    public d_2(boolean enablePendingPurchases, Context context, k listener) {
        e = context.getApplicationContext();
        d = new b0(e);
        p = enablePendingPurchases;
        purchasesListener = listener;
    }

    public boolean a() {
        return a == 2 && f != null;
    }

    public Handler b() {
        return c_4;
    }

    public void c(g result) {
        purchasesListener.a(result, null);
    }

    /**
     * This stub always gives the not-ready result w.j, whatever the client's state or flags.
     */
    public g d() {
        return w.j;
    }

    public Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (r == null) r = Executors.newCachedThreadPool();
        final Future future;
        try {
            future = r.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }
}
