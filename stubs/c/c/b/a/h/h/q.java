// Stand-in for the immutable list's iterator type.
package c.c.b.a.h.h;

import java.util.Iterator;

public interface q<E> extends Iterator<E> {
}
