// Stand-in for the app-compat delegate: x(..) hands the Toolbar to the platform as the activity's action bar.
package b.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ActionBarDelegate {
    private final Activity activity;

    ActionBarDelegate(Activity activity) {
        this.activity = activity;
    }

    public void x(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
