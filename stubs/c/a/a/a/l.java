// Stand-in for the product-details query params and their builders.
package c.a.a.a;

import c.c.b.a.h.h.s;

public class l {
    public l(a_2 builder) {
    }

    public static class a_2 {
        public s<b_2> a;
    }

    public static class b_2 {
        public final String b;

        public b_2(a_2 builder) {
            b = builder.b;
        }

        public static class a_2 {
            public String a, b;
        }
    }
}
