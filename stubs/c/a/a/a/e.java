// Stand-in for the billing setup listener: told the connection result.
package c.a.a.a;

public interface e {
    void a(g result);
}
