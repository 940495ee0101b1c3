// Stand-in for the product-details query task: there is no billing service, so it answers "not ready" with no details.
package c.a.a.a;

import android.os.Handler;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class c0 implements Callable<Object> {
    private final Handler handler;
    private final i listener;

    public c0(d_2 client, l params, i listener) {
        handler = client.b();
        this.listener = listener;
    }

    @Override
    public Object call() {
        handler.post(() -> listener.a(w.j, new ArrayList<>()));
        return null;
    }
}
