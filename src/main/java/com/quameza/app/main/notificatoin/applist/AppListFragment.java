/*
 * Lists installed apps with a checkbox on each row and passes every selection change to a shared
 * PackageTask. onViewCreated sets a vertical layout manager, fetches the task from ModuleProvider,
 * registers the callback against the view's lifecycle, and then starts loading from the package
 * manager. The callback shows or hides the progress layout and, once loading ends, installs a new
 * adapter. Selection is stored both on each AppInfo and in the task. When the fragment is
 * destroyed, the activity's result is set to canceled.
 */
package com.quameza.app.main.notificatoin.applist;

import common.BaseFragment;
import common.BaseViewHolder;
import core.ModuleProvider;
import common.PackageCallback;
import core.PackageTask;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.bean.AppInfo;
import com.flex.phone.cleaner.app.max.R;

import java.util.List;

public class AppListFragment extends BaseFragment {

    @BindView(R.id.empty_text)
    public TextView emptyText;
    @BindView(R.id.empty_layout)
    public FrameLayout emptyLayout;
    @BindView(R.id.progress_layout)
    public FrameLayout progressLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;

    /**
     * Assigned in onViewCreated; selectListener relies on it, so rows can only call it after that
     * point.
     */
    public PackageTask viewModel;

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * The bound views may already be cleared when a callback arrives, so each view access is
     * null-checked.
     */
    public PackageCallback viewModelCallback = new PackageCallback() {

        @Override
        public void onLoading(boolean start) {
            super.onLoading(start);
            if (start) {
                showProgress();
            } else {
                hideProgress();
            }
        }

        @Override
        public void onLoaded(List<AppInfo> list) {
            super.onLoaded(list);
            if (recyclerView != null) {
                // Every load replaces the adapter rather than updating it; a null list gives an
                // adapter with zero rows.
                recyclerView.setAdapter(new AppListAdapter(getContext(), list, selectListener));
            }
        }

    };

    @Override
    public int getLayoutResId() {
        return R.layout.nb_base_list_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        setupRecyclerView(recyclerView);
        viewModel =
                ModuleProvider.getInstance().get(PackageTask.class);
        // Observing with the view lifecycle owner ties delivery to the fragment's view, not to the
        // fragment itself.
        viewModel.observe(getViewLifecycleOwner(), viewModelCallback);
        viewModel.load(getActivity().getPackageManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result is canceled no matter what was selected; selections reach the task only
        // through selectApp and deselectApp.
        getActivity().setResult(Activity.RESULT_CANCELED);
    }
    public final void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
    }


    /**
     * selectGoneText is visible only while the row's app is selected; tapping it deselects the
     * app.
     */
    public static class AppViewHolder extends BaseViewHolder {

        public TextView selectGoneText;
        public ImageView icon;
        public TextView name;
        public CheckBox checkBox;

        public AppViewHolder(View itemView) {
            super(itemView);
            selectGoneText = itemView.findViewById(R.id.tv_select_gone);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Keeps the task's selection in step with the checkboxes: checked calls selectApp, unchecked
     * calls deselectApp.
     */
    public AppSelectListener selectListener = new AppSelectListener() {
        @Override
        public void onItemChecked(boolean checked, AppInfo appInfo) {
            if (checked) {
                viewModel.selectApp(appInfo);
            } else {
                viewModel.deselectApp(appInfo);
            }
        }
    };

    public interface AppSelectListener {
        void onItemChecked(boolean checked, AppInfo appInfo);
    }

    /**
     * Holds the given list by reference; binding and clicks change each AppInfo's select flag in
     * place.
     */
    public static class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

        public List<AppInfo> items;
        public Context context;
        public AppSelectListener listener;

        public AppListAdapter(Context context, List<AppInfo> items, AppSelectListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Holders are recycled, so both click listeners are set again on every bind, and each
            // one captures the AppInfo currently bound to the row.
            final AppInfo info = items.get(position);
            holder.icon.setImageDrawable(info.getIcon());
            holder.name.setText(info.getAppName());
            holder.checkBox.setChecked(info.isSelect());
            if (info.isSelect()) {
                holder.selectGoneText.setVisibility(View.VISIBLE);
            } else {
                holder.selectGoneText.setVisibility(View.GONE);
            }
            // Example: on a selected row, the checkbox is on and the text is shown; a tap gives
            // isChecked false, clears the checkbox and the AppInfo flag, calls deselect, and hides
            // the text. setChecked does not fire the click listener, so the listener runs only
            // once.
            holder.selectGoneText.setOnClickListener((v) -> {
                final boolean isChecked = !holder.checkBox.isChecked();
                holder.checkBox.setChecked(isChecked);
                info.setSelect(isChecked);
                listener.onItemChecked(isChecked, info);
                holder.selectGoneText.setVisibility(View.GONE);
            });
            holder.checkBox.setOnClickListener((v) -> {
                // By the time the click listener runs, the CheckBox has already toggled itself, so
                // its state is the new one.
                final boolean isChecked = ((CheckBox) v).isChecked();
                info.setSelect(isChecked);
                listener.onItemChecked(isChecked, info);
                if (isChecked) {
                    holder.selectGoneText.setVisibility(View.VISIBLE);
                } else {
                    holder.selectGoneText.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_applist, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so it gives zero rows instead of throwing.
            return items != null ? items.size() : 0;
        }
    }
}
