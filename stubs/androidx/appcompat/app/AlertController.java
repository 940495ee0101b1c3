// Stand-in for the app-compat AlertController: the dialog's positive button (set once shown) and the builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
    public Button o;

    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public boolean j = true;
        public View n;

        public b_2(Context context) {
            a = context;
        }
    }
}
