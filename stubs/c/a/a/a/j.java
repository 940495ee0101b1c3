// Stand-in for the purchases-query listener: told the result and the owned purchases.
package c.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface j {
    void a(g result, List<Purchase> purchases);
}
