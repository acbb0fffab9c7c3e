package common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.PrefsUtil;

import com.quameza.app.main.anim.CourseAnimActivity;

/** The layout base of the fragments: inflates getLayoutResId() and binds its views. */
public abstract class BaseFragment extends Fragment {
    /** How long after a clean its screen shows only the animation again. */
    public static final long PROTECTION_MILLIS = 3 * 60 * 1000;
    private Unbinder unbinder;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void goActivity(Class<?> cls, String from) {
        startActivity(new Intent(getActivity(), cls).putExtra("from", from));
    }

    public void gotoCourseAnimActivity(int type, String from) {
        CourseAnimActivity.start(getActivity(), type, from);
    }

    public void gotoCourseAnimActivity(int type) {
        gotoCourseAnimActivity(type, null);
    }

    /** A clean of this type ran within the last few minutes. */
    public boolean isUnderProtection(int type) {
        long lastRun = PrefsUtil.getLong(CourseAnimActivity.KEY_LAST_RUN + type, 0);
        return lastRun > 0 && System.currentTimeMillis() - lastRun < PROTECTION_MILLIS;
    }
}
