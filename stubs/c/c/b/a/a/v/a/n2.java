// Stand-in for the ads settings manager: a process singleton whose initialisation only records that it ran.
package c.c.b.a.a.v.a;

import android.content.Context;
import android.os.RemoteException;

import c.c.b.a.h.a.f40;

public class n2 {
    private static final n2 instance = new n2();
    public final Object b = new Object();
    public boolean d, e;
    public final Settings c_4 = listener -> {};
    public final Object f = new Object();

    public static n2 a() { return instance; }

    public void d(Context context) {}

    public void c(Context context, Object listener, Object unused) {
        synchronized (b) {
            d = false;
            e = true;
        }
    }

    public interface Settings {
        void l1(f40 listener) throws RemoteException;
    }
}
