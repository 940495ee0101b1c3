/*
 * Toggles blinkOn on the main looper and reports each value to the Context passed in, which must
 * implement BlinkListener. Nothing here posts tick first; once posted to handler, it reposts
 * itself.
 */
package app.util.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BlinkTimer {

    public interface BlinkListener {
	void onStateChanged(boolean on);
    }
    
    public BlinkTimer(Context context) {
	listener = (BlinkListener) context;
    }

    public void stop() {
	blinkOn = false;
	handler.removeCallbacks(tick);
    }

    public boolean blinkOn = false;
    public BlinkListener listener;

    // Toggles the state and reschedules itself every 500 ms
    public Runnable tick = new Runnable() {

	@Override
	public void run() {
	    try
	    {
		blinkOn = !blinkOn;
		listener.onStateChanged(blinkOn);
	    }
	    finally
	    {
		// Reposting in finally keeps the cycle going if onStateChanged throws, and a stop() called
		// from inside onStateChanged is undone by this post.
		handler.postDelayed(tick, 500);
	    }
	}
    };
    public Handler handler = new Handler(Looper.getMainLooper());
}
