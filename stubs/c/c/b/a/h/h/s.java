// Stand-in for the immutable list: a read-only copy of a collection; iterator() gives a q.
package c.c.b.a.h.h;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public abstract class s<E> extends AbstractList<E> {
    public static final h d = new h(new Object[0]);

    public static <E> s<E> p(Collection<? extends E> items) {
        return new h<E>(items.toArray());
    }

    @Override
    public q<E> iterator() {
        final Iterator<E> it = super.iterator();
        return new q<E>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public E next() {
                return it.next();
            }
        };
    }
}
