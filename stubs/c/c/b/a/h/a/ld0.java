// Stand-in for the ads background executors: plain thread pools.
package c.c.b.a.h.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ld0 {
    public static final ExecutorService a = Executors.newCachedThreadPool(), b = Executors.newSingleThreadExecutor();
}
