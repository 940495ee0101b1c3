// Stand-in for the request-manager retriever: finds a view's host and hands out the app's one request manager.
package c.b.a.n;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import b.n.b.b0;
import b.n.b.m;

import c.b.a.i;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class p {
    public final Map<View, m> h = new HashMap<>();
    public final Map<View, Fragment> i = new HashMap<>();
    public final ActivityHook k = new ActivityHook();
    private final i manager;

    public p(i manager) {
        this.manager = manager;
    }

    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void c(Collection<m> fragments, Map<View, m> byView) {
        if (fragments == null) {
            return;
        }
        for (m fragment : fragments) {
            if (fragment != null && fragment.G != null) {
                byView.put(fragment.G, fragment);
            }
        }
    }

    public void b(FragmentManager fragmentManager, Map<View, Fragment> byView) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() != null) {
                byView.put(fragment.getView(), fragment);
            }
        }
    }

    /**
     * Each of these returns the same app-wide manager whatever the host, whereas the library's
     * retriever ties a manager to the activity's or fragment's lifecycle.
     */
    public i d(Activity activity, FragmentManager fragmentManager, Fragment fragment, boolean visible) {
        return manager;
    }

    public i e(Activity activity) {
        return manager;
    }

    public i f(Context context) {
        return manager;
    }

    public i g(b.n.b.p activity) {
        return manager;
    }

    public i k(Context context, b0 fragmentManager, m fragment, boolean visible) {
        return manager;
    }

    // Told the host activity before a fragment-bound load; nothing here needs it.
    public static final class ActivityHook {
        public void a(Activity activity) {
        }
    }
}
