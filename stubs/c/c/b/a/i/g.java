// Stand-in for the map's UI settings: delegate `a` keeps the three toggles set by g1, Z3 and i1.
package c.c.b.a.i;

import android.os.RemoteException;

public final class g {
    public final Settings a;

    public g(Settings a) {
        this.a = a;
    }

    public static final class Settings {
        public boolean g1, Z3, i1;

        public void g1(boolean on) throws RemoteException {
            g1 = on;
        }

        public void Z3(boolean on) throws RemoteException {
            Z3 = on;
        }

        public void i1(boolean on) throws RemoteException {
            i1 = on;
        }
    }
}
