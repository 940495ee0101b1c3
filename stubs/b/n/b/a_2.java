// Stand-in for the fragment transaction: d() adds the fragment's view to its container and, if asked, to the back stack.
package b.n.b;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    public boolean h = true;
    public boolean g_3;
    public String i;
    private final b0 manager;
    private int containerId;
    private m fragment;

    public a_2(b0 manager) {
        this.manager = manager;
    }

    // Only the add op (1) is used.
    public void g(int containerId, m fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public void d() {
        ViewGroup container = manager.host.activity.findViewById(containerId);
        View view = manager.add(fragment, containerId, container);
        if (view != null) {
            container.addView(view);
        }
        if (g_3) {
            manager.addToBackStack(fragment);
        }
    }
}
