/*
 * Wraps one b0 reference in a public, mutable field so it can be shared.
 */
package app.maps;

import b.n.b.b0;

public class FragmentManagerHolder {
    public b0 fragmentManager;

    public FragmentManagerHolder(b0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
