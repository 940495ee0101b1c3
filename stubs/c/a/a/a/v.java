// Stand-in for the billing service connection: this stand-in cannot talk to a store, so a bind ends as "billing unavailable".
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class v implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public e c_4;
    private final d_2 client;

    public v(d_2 client, e listener) {
        this.client = client;
        c_4 = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (a) {
            if (b) return;
            client.a = 0;
            client.e.unbindService(this);
            if (c_4 != null) c_4.a(w.c);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
