// Stand-in for a marker: holds its delegate `a`.
package c.c.b.a.i.i;

public final class d_2 {
    public final c.c.b.a.h.f.l a;

    public d_2(c.c.b.a.h.f.l a) {
        this.a = a;
    }
}
