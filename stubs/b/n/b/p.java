// Stand-in for the fragment-host activity: owns the fragment manager, builds layouts' <fragment> tags, back pops it.
package b.n.b;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class p extends Activity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final b0 fragmentManager = new b0(new y(this));

    public b0 B() {
        return fragmentManager;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        // Reads only the class name and android:id; the library's fragment inflation also honours
        // android:tag.
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        if (className == null) {
            className = attrs.getAttributeValue(null, "class");
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        m fragment;
        try {
            fragment = (m) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + className, e);
        }
        View view = fragmentManager.add(fragment, id, (ViewGroup) parent);
        view.setId(id);
        return view;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.pop()) {
            super.onBackPressed();
        }
    }
}
