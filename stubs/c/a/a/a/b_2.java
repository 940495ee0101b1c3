// Stand-in for the acknowledge listener: told the acknowledge result.
package c.a.a.a;

public interface b_2 {
    void a(g result);
}
