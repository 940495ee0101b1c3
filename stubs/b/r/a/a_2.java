// Stand-in for the local broadcast manager: receiver records (edited directly by callers) and delivery of sent intents on the main thread.
package b.r.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class a_2 {
    private static a_2 instance;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private a_2(Context context) {
        this.context = context;
    }

    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        // Unlike the library's manager, which keeps its first instance for the whole process, this
        // makes a new one when the application context changes, so a new application starts with
        // no receivers.
        if (instance == null || instance.context != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    public boolean sendBroadcast(final Intent intent) {
        final ArrayList<c_2> targets = new ArrayList<>();
        synchronized (b) {
            ArrayList<c_2> records = c.get(intent.getAction());
            if (records != null) {
                for (c_2 record : records) {
                    if (!record.d && record.a.match(context.getContentResolver(), intent, false, "a_2") >= 0) {
                        targets.add(record);
                    }
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (c_2 record : targets) {
                    if (!record.d) {
                        record.b.onReceive(context, intent);
                    }
                }
            }
        });
        return true;
    }

    public static class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        public c_2(IntentFilter a, BroadcastReceiver b) {
            this.a = a;
            this.b = b;
        }
    }
}
