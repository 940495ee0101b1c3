// Stand-in for the array-backed immutable list behind s.
package c.c.b.a.h.h;

public class h<E> extends s<E> {
    private final Object[] items;

    h(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
