// Stand-in for an ads flag: a key holding its fixed value, read by e().
package c.c.b.a.h.a;

public class jt {
    private final Object value;

    jt(Object value) { this.value = value; }

    public Object e() { return value; }
}
