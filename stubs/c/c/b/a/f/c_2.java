// Stand-in for the fragment lifecycle delegate type.
package c.c.b.a.f;

public interface c_2 {
}
