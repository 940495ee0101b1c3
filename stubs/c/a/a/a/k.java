// Stand-in for the purchases-updated listener: told the result and the updated purchases.
package c.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface k {
    void a(g result, List<Purchase> purchases);
}
