// Stand-in for the image loader's downsample strategies.
package c.b.a.m.w.c;

public final class l {
    public static final l a = new l(), b = new l(), c_4 = new l();

    private l() {
    }
}
