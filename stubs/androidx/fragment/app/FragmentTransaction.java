// Stand-in for androidx.fragment.app.FragmentTransaction (served only from Google Maven): add then
// commit creates the fragment's view in its container at once.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> added = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        added.add(new Object[]{containerViewId, fragment});
        return this;
    }

    public void commitNowAllowingStateLoss() {
        for (Object[] op : added) {
            Fragment fragment = (Fragment) op[1];
            manager.fragments.add(fragment);
            fragment.create(manager.activity, (ViewGroup) manager.activity.findViewById((Integer) op[0]));
        }
        added.clear();
    }
}
