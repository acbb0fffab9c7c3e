// Stand-in for androidx.fragment.app.FragmentActivity (served only from Google Maven): an Activity
// that hosts Fragments and passes resume, pause and destroy on to them.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : fragmentManager.fragments) {
            fragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Fragment fragment : fragmentManager.fragments) {
            fragment.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment fragment : fragmentManager.fragments) {
            fragment.onDestroyView();
            fragment.onDestroy();
        }
        fragmentManager.fragments.clear();
    }
}
