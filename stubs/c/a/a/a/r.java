// Stand-in for the owned-purchases query task: there is no billing service, so it answers "not ready" with no purchases.
package c.a.a.a;

import android.os.Handler;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class r implements Callable<Object> {
    private final Handler handler;
    private final j listener;

    public r(d_2 client, String productType, j listener) {
        handler = client.b();
        this.listener = listener;
    }

    @Override
    public Object call() {
        handler.post(() -> listener.a(w.j, new ArrayList<>()));
        return null;
    }
}
