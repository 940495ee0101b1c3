/*
 * Wraps one Context in a public, mutable field that is set at construction.
 */
package app.dialogs;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
