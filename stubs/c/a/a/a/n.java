// Stand-in for the plain buy-intent task: there is no billing service, so it answers "service unavailable".
package c.a.a.a;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    public n(d_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 2);
        return response;
    }
}
