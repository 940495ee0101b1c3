// Stand-in for the product-details listener: told the result and the product details.
package c.a.a.a;

import java.util.List;

public interface i {
    void a(g result, List<h> productDetails);
}
