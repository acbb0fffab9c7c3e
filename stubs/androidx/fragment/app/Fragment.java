// Stand-in for androidx.fragment.app.Fragment (served only from Google Maven), with a view
// lifecycle that reaches ON_DESTROY in onDestroyView.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class Fragment {
    String tag;
    private FragmentActivity activity;
    private Bundle arguments;
    private ViewLifecycle viewLifecycle;

    void create(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        viewLifecycle = new ViewLifecycle();
        View view = onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
            onViewCreated(view, null);
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Gives null before create, and a lifecycle even when no view was made, where the library
     * throws.
     */
    public LifecycleOwner getViewLifecycleOwner() {
        return viewLifecycle;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
        if (viewLifecycle != null) {
            viewLifecycle.dispatch(Lifecycle.Event.ON_DESTROY);
        }
    }

    public void onDestroy() {
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    static class ViewLifecycle extends Lifecycle implements LifecycleOwner {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private State state = State.CREATED;

        /**
         * New observers get no catch-up events, unlike the library's registry, and resume or pause
         * never move this lifecycle past CREATED; only ON_DESTROY is ever sent.
         */
        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        @Override
        public Lifecycle getLifecycle() {
            return this;
        }

        void dispatch(Event event) {
            state = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(this, event);
                }
            }
        }
    }
}
