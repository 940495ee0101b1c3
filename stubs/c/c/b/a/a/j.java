// Stand-in for the base ad view: a plain frame that shows an "Ad" label once loaded and reports the load.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.c.b.a.a.v.a.h2;
import c.c.b.a.a.v.a.k0;

public class j extends FrameLayout {
    public final h2 c_4 = new h2();
    private c_2 listener;
    private f size;
    private boolean paused, loadPending;

    j(Context context) {
        super(context);
        c_4.i = new k0() {
            public void B() { paused = true; }
            public void z() { paused = false; reportLoad(); }
            public void N() { listener = null; loadPending = false; removeAllViews(); }
        };
    }

    /**
     * The unit id is ignored, and a load never contacts a server: it always succeeds with an "Ad"
     * label, while a real ad view's loads can fail.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(c_2 listener) { this.listener = listener; }

    public void setAdSize(f size) {
        this.size = size;
        requestLayout();
    }

    public void a(e request) {
        loadPending = true;
        reportLoad();
    }

    // A load finished while paused is reported on resume.
    private void reportLoad() {
        if (!loadPending || paused) return;
        loadPending = false;
        if (getChildCount() == 0) {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF424242);
            label.setBackgroundColor(0xFFEEEEEE);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.e(); });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (size != null) {
            float density = getResources().getDisplayMetrics().density;
            widthSpec = MeasureSpec.makeMeasureSpec(Math.round(size.width * density), MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(Math.round(size.height * density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
