package app.trail.db;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import app.maps.LatLngListToken;

import java.util.List;

/**
 * Converts the points column back from its JSON text.
 */
public class PointsConverter {

    public static List<LatLng> fromJson(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new LatLngListToken().getType());
    }
}
