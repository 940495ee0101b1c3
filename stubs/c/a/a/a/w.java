// Stand-in for the billing result constants: each carries the public billing response code of its role.
package c.a.a.a;

public class w {
    public static final g b = result(-2, "Acknowledging purchases is not supported.");
    public static final g c = result(3, "Billing service unavailable on device.");
    public static final g d = result(5, "Client is already connecting.");
    public static final g e = result(5, "Invalid product type.");
    public static final g f = result(-2, "Extra buy intent params are not supported.");
    public static final g g = result(5, "Invalid purchase token.");
    public static final g i = result(0, "");
    public static final g j = result(-1, "Service not ready or disconnected.");
    public static final g k = result(-3, "Timeout communicating with service.");
    public static final g l = result(-2, "Subscriptions are not supported.");
    public static final g m = result(-2, "Multi-item purchases are not supported.");
    public static final g n = result(-2, "Offer tokens are not supported.");
    public static final g o = result(-2, "Product details are not supported.");

    private static g result(int code, String message) {
        g r = new g();
        r.a = code;
        r.b = message;
        return r;
    }
}
