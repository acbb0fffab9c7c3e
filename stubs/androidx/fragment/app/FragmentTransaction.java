// Stand-in for androidx.fragment.app.FragmentTransaction (served only from Google Maven): add then
// commit creates the fragment's view in its container at once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> pending = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        pending.add(() -> manager.add(containerViewId, fragment));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        fragment.tag = tag;
        return add(containerViewId, fragment);
    }

    public void commitNowAllowingStateLoss() {
        for (Runnable add : pending) {
            add.run();
        }
        pending.clear();
    }
}
