// Stand-in for the ad view manager: B pauses, z resumes, N destroys.
package c.c.b.a.a.v.a;

public interface k0 {
    void B();

    void z();

    void N();
}
