package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Carries the generic type List<LatLng> for deserialisation.
 */
public final class LatLngListToken extends c.c.d.b0.a_2<List<LatLng>> {
}
