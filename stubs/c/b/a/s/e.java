// Stand-in for the image loader's executors: a runs tasks on the main thread.
package c.b.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);
}
