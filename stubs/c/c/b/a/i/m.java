// Stand-in for the map fragment's delegate holder: creates delegate `a` with the fragment's view, then delivers the queued callbacks `h`.
package c.c.b.a.i;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class m {
    public c.c.b.a.f.c_2 a;
    public final List<d_2> h = new ArrayList<>();

    public void attach(View view) {
        if (a == null) {
            a = new l();
        }
        l delegate = (l) a;
        delegate.b.map.a.view = view;
        for (d_2 callback : h) {
            delegate.b.deliver(callback);
        }
        h.clear();
    }
}
