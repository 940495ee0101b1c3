// Stand-in for the product-details query timeout: answers "timeout" with no details.
package c.a.a.a;

import java.util.ArrayList;

public class d0 implements Runnable {
    private final i listener;

    public d0(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.k, new ArrayList<>());
    }
}
