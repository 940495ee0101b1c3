// Stand-in for the linear layout manager: carries the list orientation (rows are never reversed here).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation);
    }
}
