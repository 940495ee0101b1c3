// Stand-in for the image loader's singleton: holds the request-manager retriever for the app.
package c.b.a;

import android.content.Context;

import c.b.a.n.p;

public class b_2 {
    private static b_2 instance;
    private final Context app;
    public final p h;

    private b_2(Context app) {
        this.app = app;
        h = new p(new i(this, app));
    }

    public static synchronized b_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new b_2(app);
        }
        return instance;
    }
}
