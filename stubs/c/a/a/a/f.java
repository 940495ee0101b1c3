// Stand-in for the billing-flow params and their nested product and update params.
package c.a.a.a;

import c.c.b.a.h.h.s;
import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public class f {
    public boolean a, g;
    public String b, c;
    public b_2 d;
    public s<a_2> e;
    public ArrayList<SkuDetails> f;

    public static class a_2 {
        public final h a;
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_3 {
            public h a;
            public String b;
        }
    }

    public static class b_2 {
        public String a;
        public int b;
    }
}
