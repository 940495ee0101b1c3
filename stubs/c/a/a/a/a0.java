// Stand-in for the purchases-updated receiver: only a store sends these broadcasts, so it ignores them.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class a0 extends BroadcastReceiver {
    public boolean c_4;
    public final b0 d;

    public a0(b0 holder) {
        d = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
