// Stand-in for the ad view manager: B pauses, z resumes, N destroys.
package c.c.b.a.a.v.a;

import android.os.RemoteException;

public interface k0 {
    void B() throws RemoteException;

    void z() throws RemoteException;

    void N() throws RemoteException;
}
