// Stand-in for the divider item decoration: hands its drawable to the RecyclerView, which draws it between rows.
package b.t.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public class l extends RecyclerView.ItemDecoration {
    public Drawable a;

    // The orientation follows the list's own (the RecyclerView's layout manager).
    public l(Context context, int orientation) {
    }

    @Override
    protected Drawable divider() {
        return a;
    }
}
