// Stand-in for the unchecked wrapper of a map RemoteException.
package c.c.b.a.i.i;

import android.os.RemoteException;

public final class i extends RuntimeException {
    public i(RemoteException cause) {
        super(cause);
    }
}
