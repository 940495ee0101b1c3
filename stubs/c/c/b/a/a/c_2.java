// Stand-in for the ad listener: e() is called when the banner has loaded.
package c.c.b.a.a;

public abstract class c_2 {
    public void e() {}
}
