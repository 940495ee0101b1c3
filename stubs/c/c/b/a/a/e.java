// Stand-in for the ad request and its builder; the placeholder ads need no request data.
package c.c.b.a.a;

public class e {
    public e(a_2 builder) {}

    public static class a_2 {}
}
