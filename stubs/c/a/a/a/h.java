// Stand-in for product details: the fields the buy flow reads; without a store it has no offer.
package c.a.a.a;

public class h {
    public String c_4, d, f;

    public Offer a() {
        return null;
    }

    public String b() {
        return "";
    }

    public static class Offer {
        public String a;
    }
}
