// Stand-in for androidx.fragment.app.FragmentManager (served only from Google Maven).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Builds the view at once; the library rejects adding one fragment twice, this does not.
     */
    void add(int containerViewId, Fragment fragment) {
        fragments.add(fragment);
        fragment.create(activity, activity.findViewById(containerViewId));
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }
}
