/*
 * Holds one saved trail's name, ordered point list, snapshot image path and timestamp; the
 * constructor leaves uid at 0.
 */
package app.trail.db;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Trail {

    public int uid;

    public String name;

    public List<LatLng> points;

    public String mapSnapPath;

    public long timeStamp;

    public Trail(String name, List<LatLng> points, String mapSnapPath,
		    long timeStamp) {
	this.name = name;
	this.points = points;
	this.mapSnapPath = mapSnapPath;
	this.timeStamp = timeStamp;
    }
}
