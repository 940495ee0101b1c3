// Stand-in for polyline options: colour e and width d.
package c.c.b.a.i.i;

public final class h {
    public int e;
    public float d;
}
