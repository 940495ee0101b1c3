// Stand-in for the support FragmentManager: adds fragments with their views, finds them by id, keeps and pops the back stack.
package b.n.b;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class b0 {
    final y host;
    private final List<b.n.b.m> fragments = new ArrayList<>();
    private final List<b.n.b.m> backStack = new ArrayList<>();

    b0(y host) {
        this.host = host;
    }

    public b.n.b.m H(int id) {
        for (int k = fragments.size() - 1; k >= 0; k--) {
            if (fragments.get(k).id == id) {
                return fragments.get(k);
            }
        }
        return null;
    }

    public List<b.n.b.m> L() {
        return fragments;
    }

    public void A(m op, boolean allowStateLoss) {
        pop();
    }

    /**
     * Only Z and r0 are called here; the library's FragmentManager also runs a fragment's other
     * lifecycle callbacks, such as onAttach and onCreate.
     */
    View add(b.n.b.m fragment, int id, ViewGroup container) {
        fragment.manager = this;
        fragment.id = id;
        fragment.u_2 = host;
        fragment.m_2 = true;
        fragments.add(fragment);
        fragment.G = fragment.Z(host.activity.getLayoutInflater(), container, null);
        if (fragment.G != null) {
            fragment.r0(fragment.G, null);
        }
        return fragment.G;
    }

    void addToBackStack(b.n.b.m fragment) {
        backStack.add(fragment);
    }

    boolean pop() {
        if (backStack.isEmpty()) {
            return false;
        }
        b.n.b.m fragment = backStack.remove(backStack.size() - 1);
        fragments.remove(fragment);
        fragment.m_2 = false;
        if (fragment.G != null && fragment.G.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.G.getParent()).removeView(fragment.G);
        }
        return true;
    }

    public class m {
        public m(String name, int id, int flags) {
        }
    }
}
