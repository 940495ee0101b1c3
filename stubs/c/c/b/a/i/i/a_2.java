// Stand-in for a marker icon: wraps the icon bitmap `a`.
package c.c.b.a.i.i;

public final class a_2 {
    public final c.c.b.a.f.b_2 a;

    public a_2(c.c.b.a.f.b_2 a) {
        this.a = a;
    }
}
