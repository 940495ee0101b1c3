// Stand-in for the wrapper that carries a snapshot callback to the map.
package c.c.b.a.i;

public final class n {
    final b_2.a_2 callback;

    public n(b_2.a_2 callback) {
        this.callback = callback;
    }
}
