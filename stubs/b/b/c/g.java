// Stand-in for the app-compat alert dialog: a platform AlertDialog built from the builder's params; e.o is its positive button.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {
    public final AlertController e = new AlertController();

    g(AlertController.b_2 params) {
        super(params.a);
        setTitle(params.d);
        setView(params.n);
        setButton(BUTTON_POSITIVE, params.f, params.g);
        setButton(BUTTON_NEGATIVE, params.h, params.i);
        setCancelable(params.j);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e.o = getButton(BUTTON_POSITIVE);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public g a() {
            return new g(a);
        }
    }
}
