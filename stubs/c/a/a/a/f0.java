// Stand-in for the acknowledge timeout: answers "timeout".
package c.a.a.a;

public class f0 implements Runnable {
    private final b_2 listener;

    public f0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(w.k);
    }
}
