// Stand-in for the support Fragment: holds its host, its manager and the view made by Z(..).
package b.n.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    public y u_2;
    public boolean m_2;
    public boolean A;
    public View G;
    b0 manager;
    int id;
    private b0 children;

    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void r0(View view, Bundle savedInstanceState) {
    }

    public b0 D() {
        return manager;
    }

    public Context u() {
        return q();
    }

    public p q() {
        return u_2 == null ? null : u_2.activity;
    }

    /**
     * Made even with no host here; the library's Fragment throws IllegalStateException then.
     */
    public b0 s() {
        if (children == null) {
            children = new b0(u_2);
        }
        return children;
    }
}
