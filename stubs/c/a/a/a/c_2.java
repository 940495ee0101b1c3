// Stand-in for the billing client base type: the project always casts it to d_2.
package c.a.a.a;

public abstract class c_2 {
}
