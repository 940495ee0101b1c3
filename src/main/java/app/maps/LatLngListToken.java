/*
 * Captures the generic type List<LatLng> at runtime so that Gson can deserialize lists of points.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LatLngListToken extends TypeToken<List<LatLng>> {
}
