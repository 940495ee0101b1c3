// Stand-in for the ads background initialisation task: runs the settings manager's initialisation.
package c.c.b.a.a.v.a;

import android.content.Context;

public class k2 implements Runnable {
    private final n2 manager;
    private final Context context;
    private final Object listener;

    public k2(n2 manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    public void run() { manager.c(context, listener, null); }
}
