// Stand-in for the map fragment's delegate: `b.r0(..)` hands the map to a ready callback on the main looper.
package c.c.b.a.i;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class l implements c.c.b.a.f.c_2 {
    public final Remote b = new Remote();

    public static final class Remote {
        final b_2 map = new b_2();

        public void r0(k callback) throws RemoteException {
            deliver(callback.callback);
        }

        void deliver(d_2 callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
        }
    }
}
