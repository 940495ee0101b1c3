// Stand-in for the wrapper that carries a map-ready callback to the fragment delegate.
package c.c.b.a.i;

public final class k {
    final d_2 callback;

    public k(d_2 callback) {
        this.callback = callback;
    }
}
