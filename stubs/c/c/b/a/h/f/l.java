// Stand-in for the marker delegate: sets icon, position and rotation.
package c.c.b.a.h.f;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface l {
    void x0(c.c.b.a.f.b_2 icon) throws RemoteException;

    void K3(LatLng position) throws RemoteException;

    void X(float rotation) throws RemoteException;
}
