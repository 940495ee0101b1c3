// Stand-in for the owned-purchases query timeout: answers "timeout" with no purchases.
package c.a.a.a;

import java.util.ArrayList;

public class o implements Runnable {
    private final j listener;

    public o(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.k, new ArrayList<>());
    }
}
