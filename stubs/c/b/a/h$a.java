// Stand-in for the request builder's switch map: ImageView scale type to option case 1..6.
package c.b.a;

import android.widget.ImageView.ScaleType;

public class h$a {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ScaleType.values().length];

    static {
        ScaleType[] types = {ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE, ScaleType.FIT_CENTER,
                ScaleType.FIT_START, ScaleType.FIT_END, ScaleType.FIT_XY};
        for (int n = 0; n < types.length; n++) {
            $SwitchMap$android$widget$ImageView$ScaleType[types[n].ordinal()] = n + 1;
        }
    }
}
