/*
 * Writes Trail objects to the Trail table and reads them back. insert passes a trail to
 * insertionAdapter. Its c() supplies the SQL and its e() binds the five fields, storing the point
 * list as JSON text. getAllTrails runs one SELECT, turns each cursor row into a new Trail and
 * rebuilds its points through PointsConverter.fromJson. Both methods use only the database given
 * to the constructor.
 */
package app.trail.db;

import android.database.Cursor;

import b.u.e;
import b.u.j;
import b.u.l;
import b.w.a.f;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrailDaoImpl implements TrailDao
{
    public TrailDaoImpl(j database) {
	this.database = database;
	this.insertionAdapter = new e<Trail>(database) {
	    // nullif(?, 0) stores SQL NULL for uid when the bound value is 0, which a Trail still
	    // holds if nothing assigned uid after construction. With INSERT OR ABORT, SQLite aborts
	    // the statement on a constraint conflict.
	    @Override
	    public String c() {
		return "INSERT OR ABORT INTO `Trail` (`uid`,`name`,`points`,"
				+ "`map_snap_path`,`time_stamp`)"
				+ " VALUES (nullif(?, 0),?,?,?,?)";
	    }

	    // Parameter indexes follow the column order in c(): 1 uid, 2 name, 3 points, 4
	    // map_snap_path, 5 time_stamp. Changing one side without the other puts values in the
	    // wrong columns.
	    @Override
	    @SuppressWarnings("unchecked")
	    public void e(f statement, Trail value) {
		statement.o(1, value.uid);
		if (value.name == null) {
		    statement.i(2);
		} else {
		    statement.e(2, value.name);
		}

		// Serialize the points to JSON
		List<LatLng> points = value.points;
		Gson gson = new Gson();
		String pointsJson;
		// A null point list is still stored as text: Gson writes JsonNull as the word null, so the
		// column holds that string rather than SQL NULL.
		if (points == null) {
		    JsonNull jsonNull = JsonNull.INSTANCE;
		    StringWriter writer = new StringWriter();
		    try {
			gson.toJson(jsonNull, gson.newJsonWriter(writer));
		    } catch (IOException ex) {
			// IOException is rethrown wrapped in the unchecked JsonIOException.
			throw new JsonIOException(ex);
		    }
		    pointsJson = writer.toString();
		} else {
		    Class<?> pointsClass = points.getClass();
		    StringWriter writer = new StringWriter();
		    try {
			gson.toJson(points, pointsClass, gson.newJsonWriter(writer));
		    } catch (IOException ex) {
			throw new JsonIOException(ex);
		    }
		    pointsJson = writer.toString();
		}
		if (pointsJson == null) {
		    statement.i(3);
		} else {
		    statement.e(3, pointsJson);
		}

		if (value.mapSnapPath == null) {
		    statement.i(4);
		} else {
		    statement.e(4, value.mapSnapPath);
		}
		statement.o(5, value.timeStamp);
	    }
	};
    }

    @Override
    public void insert(Trail trail) {
	this.database.b();
	this.database.a();
	// The adapter call sits inside the try, so database.j() in finally runs even when the insert
	// throws, for example on an aborted conflict; n() is reached only if the insert returns
	// normally.
	this.database.i();
	try {
	    this.insertionAdapter.f(trail);
	    this.database.n();
	} finally {
	    this.database.j();
	}
    }

    @Override
    public List<Trail> getAllTrails() 
    {
	// Newest first: a trail stamped 2000 is listed before one stamped 1000.
	final l _statement = l.x(
			"SELECT * FROM trail ORDER BY time_stamp DESC",
			0);

	this.database.b();
	final Cursor _cursor = b.u.p.b_2.b(database, _statement, false, null);
	
	try
	{
	    int _cursorIndexOfUid = 
			b.t.a_2.h(_cursor, "uid");
	    int _cursorIndexOfName = 
			b.t.a_2.h(_cursor, "name");
	    int _cursorIndexOfPoints = 
			b.t.a_2.h(_cursor, "points");
	    int _cursorIndexOfMapSnapPath = 
			b.t.a_2.h(_cursor, "map_snap_path");
	    int _cursorIndexOfTimeStamp = 
			b.t.a_2.h(_cursor, "time_stamp");
	    final List<Trail> _result = 
			new ArrayList<>(_cursor.getCount());

	    while(_cursor.moveToNext())
	    {
		String _tmpName;
		if(_cursor.isNull(_cursorIndexOfName))
		{
		    _tmpName = null;
		} else
		    _tmpName = _cursor.getString(
				_cursorIndexOfName);

		String _tmpPoints;
		if(_cursor.isNull(_cursorIndexOfPoints))
		{
		    _tmpPoints = null;
		} else
		    _tmpPoints = _cursor.getString(
				_cursorIndexOfPoints);

		// The points text, or null when the column is NULL, goes to PointsConverter.fromJson to
		// rebuild the list.
		List<LatLng> _tmpPoints_1 = 
			PointsConverter.fromJson(_tmpPoints);
		String _tmpMapSnapPath;
		if(_cursor.isNull(_cursorIndexOfMapSnapPath))
		{
		    _tmpMapSnapPath = null;
		} else
		    _tmpMapSnapPath = 
			_cursor.getString(_cursorIndexOfMapSnapPath);

		final long _tmpTimeStamp;
		_tmpTimeStamp = _cursor.getLong(
			_cursorIndexOfTimeStamp);
		final Trail _item = 
			new Trail(
					_tmpName,
					_tmpPoints_1,
					_tmpMapSnapPath,
					_tmpTimeStamp);
		// uid is not a constructor parameter, so it is set after the Trail is built.
		_item.uid = _cursor.getInt(
				_cursorIndexOfUid);
		_result.add(_item);
	    }

	    return _result;
	} finally
	{
	    // Runs on both return and exception, so the cursor is closed and _statement.y() is called
	    // on every path.
	    _cursor.close();
	    _statement.y();
	}
    }

    public final j database;
    public final e<Trail> insertionAdapter;
}
