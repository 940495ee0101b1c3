// Stand-in for the ads on/off switches: both off, so initialisation runs on the calling thread.
package c.c.b.a.h.a;

public class cv {
    public static final jt a = new jt(false), b = new jt(false);
}
