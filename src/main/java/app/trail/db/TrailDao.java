/*
 * Declares trail storage as two operations: reading back every stored trail, and inserting one.
 */
package app.trail.db;

import java.util.List;

public interface TrailDao {
    
    List<Trail> getAllTrails();

    void insert(Trail trail);

}
