// Stand-in for the image request builder: decodes the given file and puts the picture on the target's view.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import c.b.a.q.a_2;
import c.b.a.q.j.e;

import java.io.File;
import java.util.concurrent.Executor;

public class h extends a_2 {
    public final d_2 F;
    public final Class<?> E;
    private File file;

    public h(b_2 loader, i manager, Class<?> transcodeClass, Context context) {
        F = new d_2(context);
        E = transcodeClass;
    }

    public h v(File file) {
        this.file = file;
        return this;
    }

    public void u(e target, Object listener, a_2 options, Executor executor) {
        // A missing or unreadable file decodes to null, which clears the view.
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        executor.execute(() -> target.show(bitmap));
    }
}
