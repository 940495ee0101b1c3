// Stand-in for the ad view's client: i is the handle that pauses, resumes and destroys the view.
package c.c.b.a.a.v.a;

public class h2 {
    public k0 i;
}
