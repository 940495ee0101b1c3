package c.c.b.b;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.maps.LatLngListToken;

import java.util.List;

/**
 * Converts the points column back from its JSON text.
 */
public class a_2 {

    public static List<LatLng> w(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new LatLngListToken().getType());
    }
}
