// Stand-in for a camera update: wraps the camera move `a` that the map applies.
package c.c.b.a.i;

public final class a_2 {
    public final c.c.b.a.f.b_2 a;

    public a_2(c.c.b.a.f.b_2 a) {
        this.a = a;
    }
}
