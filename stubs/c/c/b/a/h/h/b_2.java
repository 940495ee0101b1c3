// Stand-in for the holder of the shared empty list.
package c.c.b.a.h.h;

import java.util.List;

public class b_2 {
    public static final List g = s.d;
}
