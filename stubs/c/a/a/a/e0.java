// Stand-in for the acknowledge task: there is no billing service, so it answers "not ready".
package c.a.a.a;

import android.os.Handler;
import java.util.concurrent.Callable;

public class e0 implements Callable<Object> {
    private final Handler handler;
    private final b_2 listener;

    public e0(d_2 client, a_2 params, b_2 listener) {
        handler = client.b();
        this.listener = listener;
    }

    @Override
    public Object call() {
        handler.post(() -> listener.a(w.j));
        return null;
    }
}
