// Stand-in for the ad size: width and height in dp, with two banner presets.
package c.c.b.a.a;

public class f {
    public static final f i = new f(320, 50), q = new f(320, 50);
    final int width, height;
    public boolean d;

    public f(int widthDp, int heightDp) {
        width = widthDp;
        height = heightDp;
    }
}
