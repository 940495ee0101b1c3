// Stand-in for the app-compat activity: F() gives the delegate that makes a Toolbar the action bar.
package b.b.c;

import b.n.b.p;

public class j extends p {
    public ActionBarDelegate F() {
        return new ActionBarDelegate(this);
    }
}
