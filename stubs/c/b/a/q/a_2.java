// Stand-in for the image request options: the flags the adapter reads; f(..) takes a strategy and transformation.
package c.b.a.q;

import c.b.a.m.w.c.BitmapTransformation;
import c.b.a.m.w.c.l;

public abstract class a_2 implements Cloneable {
    public int c_4;
    public boolean p = true;
    public boolean A;

    public static boolean e(int flags, int bit) {
        return (flags & bit) != 0;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    public a_2 f(l strategy, BitmapTransformation transformation) {
        // The ImageView's own scale type does the scaling, so there is nothing to record.
        return this;
    }
}
