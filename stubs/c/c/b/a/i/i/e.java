// Stand-in for marker options: icon f, flat k, anchor g/h, position c_4, rotation l.
package c.c.b.a.i.i;

import com.google.android.gms.maps.model.LatLng;

public final class e {
    public a_2 f;
    public boolean k;
    public float g;
    public float h;
    public LatLng c_4;
    public float l;
}
