// Stand-in for the fragment host: ties fragments to the activity that shows them.
package b.n.b;

public class y {
    final p activity;

    y(p activity) {
        this.activity = activity;
    }
}
