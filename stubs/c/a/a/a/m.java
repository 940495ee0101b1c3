// Stand-in for the buy-intent task with extra params: there is no billing service, so it answers "service unavailable".
package c.a.a.a;

import android.os.Bundle;
import java.util.concurrent.Callable;

public class m implements Callable<Bundle> {
    public m(d_2 client, int apiVersion, String productId, String productType, f params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 2);
        return response;
    }
}
