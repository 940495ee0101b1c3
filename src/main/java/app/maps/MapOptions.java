package app.maps;

import android.content.Context;

/**
 * Holds a context reference.
 */
public class MapOptions {
    public Context context;

    public MapOptions(Context context) {
        this.context = context;
    }
}
