// Stand-in for the acknowledge params: the purchase token.
package c.a.a.a;

public class a_2 {
    public String a;
}
