/*
 * Click handler for a dialog, bound to one MainActivity and one Trail. Because which is ignored,
 * every button acts the same. It shows that trail, stops tracking, then passes a new m(null, -1,
 * 0) to the activity fragment manager's A with false.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import b.n.b.b0;

import app.trail.db.Trail;

import cytevan.activities.MainActivity;

public final class DeleteTrailListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

	activity.showTrail(trail);
	
	activity.stopTracking();
	// Pop the current entry off the back stack
	b0 fragmentManager = activity.fragmentNavigator.fragmentManager;
	fragmentManager.A(fragmentManager.new m(null, -1, 0), false);
    }
    
    public DeleteTrailListener(MainActivity activity, Trail trail) {
	this.activity = activity;
	this.trail = trail;
    }
    
    public final MainActivity activity;
    public final Trail trail;
}
