// Stand-in for the billing result: a response code and a debug message.
package c.a.a.a;

public class g {
    public int a;
    public String b;

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
