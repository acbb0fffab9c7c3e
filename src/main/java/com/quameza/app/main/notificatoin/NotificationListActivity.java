/*
 * Runs the notification management screen: it sets up the toolbar and hosts a single
 * DetailFragment in fl_container. On the first visit it shows a block-list tip overlay. While
 * notification access is off, it shows a prompt panel (linStub) that sends the user to the system
 * settings. onResume checks access again on every return and switches the panel and status bar
 * colour to match. Two preference flags make the tip and the post-grant guide appear once each.
 * The options menu opens AppListActivity.
 */
package com.quameza.app.main.notificatoin;

import common.BaseActivity;
import core.ImageLoader;
import common.NotificationAccess;
import common.NotificationGuide;
import common.NotificationViewModel;
import common.PermissionHelper;
import core.PrefsUtil;
import core.SceneTracker;
import common.ServiceLocator;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.quameza.app.main.notificatoin.applist.AppListActivity;
import com.flex.phone.cleaner.app.max.R;

public class NotificationListActivity extends BaseActivity {
    /**
     * Taken from ServiceLocator in initContent; here it is only used to schedule the delayed
     * hiding of linStub after the settings screen is opened.
     */
    public NotificationViewModel viewModel;

    @BindView(R.id.iv_bg_top)
    public ImageView mIvTopBg;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.block_list_tip_view)
    public ViewStub blockListTipView;
    @BindView(R.id.block_list_menu)
    public AppCompatImageView blockListMenu;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.lin_stub)
    public RelativeLayout linStub;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_start)
    public TextView tvStart;

    /**
     * Overlay holding the block-list tip; it is made visible only on the first visit, and any
     * touch on it or on the tip view hides it.
     */
    public View blockTipContainer;

    @Override
    public void initContent() {
        // The caller's "from" extra goes to SceneTracker before the "click" and "show" events
        // tracked later in this screen; it is null when the caller set no extra.
        final String from = getIntent().getStringExtra("from");
        SceneTracker.setSource(from);
        viewModel = ServiceLocator.getInstance().get(NotificationViewModel.class);
        setStatusBarColor(R.color.blueMain);
        // This local lookup shadows the bound toolbar field; both refer to the same R.id.toolbar
        // view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbarOverflowColor(toolbar, R.color.white);
        toolbar.setTitle("通知管理");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_fanhui));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        ImageLoader.load(this, mIvTopBg, R.drawable.remind_bg);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag check keeps one DetailFragment: after recreation the fragment manager restores
        // the old one, and adding again would stack a second copy in fl_container.
        if (fragmentManager.findFragmentByTag("fragment_notification") == null) {
            final DetailFragment fragment = new DetailFragment();
            fragmentManager.beginTransaction().add(R.id.fl_container, fragment, "fragment_notification")
                    .commitNowAllowingStateLoss();
        }
        blockTipContainer = findViewById(R.id.notification_block_tip_container);
        // The flag is written as soon as the tip is shown, so the tip never appears on a later
        // visit, even if the user leaves without touching it.
        if (!PrefsUtil.getBoolean("first_notification", false)) {
            blockTipContainer.setVisibility(View.VISIBLE);
            PrefsUtil.putBoolean("first_notification", true);
        }
        // The stub is inflated on every creation, whether or not the overlay is visible; a
        // ViewStub can be inflated only once, which holds here because this runs once per activity
        // instance.
        final View tipView = ((ViewStub) findViewById(R.id.block_list_tip_view)).inflate();
        blockTipContainer.setBackgroundColor(
                getResources().getColor(R.color.notification_block_list_tip_bg));
        final View blockListMenuView = findViewById(R.id.block_list_menu);
        blockTipContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The overlay is hidden before the hit test, so even a touch that passes through
                // to the menu dismisses it.
                blockTipContainer.setVisibility(View.GONE);
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touches on the block list menu pass through, all others are consumed
                if (x < blockListMenuView.getLeft() || x > blockListMenuView.getRight()
                        || y < blockListMenuView.getTop() || y > blockListMenuView.getBottom()) {
                    return true;
                }
                return false;
            }
        });
        // Touches on the tip itself dismiss the overlay but return false, so the event is not
        // consumed here.
        tipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                blockTipContainer.setVisibility(View.GONE);
                return false;
            }
        });
        tvStart.setOnClickListener(view -> {
            SceneTracker.track("click");
            // Called before the settings intent is sent; the number passed is handed on unchanged.
            PermissionHelper.requestAccess(this, 275);
            try {
                // If no activity handles this action, startActivity throws and the catch below
                // tries to open the settings component directly.
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to opening the notification access screen directly
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName componentName = new ComponentName("com.android.settings",
                            "com.android.settings.Settings$NotificationAccessSettingsActivity");
                    intent.setComponent(componentName);

                    // This extra asks the settings app to open the named fragment within that
                    // activity.
                    intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // About a second after the tap, linStub is hidden; the null check covers bindings
            // already cleared by then. If access is still off when the user returns, onResume
            // shows the panel again.
            viewModel.postDelayed(1000L, 0L, tick -> {
                RelativeLayout linStub = this.linStub;
                if (linStub != null) {
                    linStub.setVisibility(View.GONE);
                }
            });
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu item opens AppListActivity; other items fall through to the default
        // handling.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, AppListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tints the toolbar's overflow icon with the given colour resource; SRC_ATOP keeps the icon's
     * shape and replaces its colour. It does nothing for a null toolbar or a missing drawable.
     */
    public static void setToolbarOverflowColor(Toolbar toolbar, int resId) {
        if (toolbar == null) {
            return;
        }
        Drawable overflowDrawable = ContextCompat.getDrawable(toolbar.getContext(), R.drawable.abc_ic_menu_overflow_material);
        if (overflowDrawable != null) {
            overflowDrawable.setColorFilter(ContextCompat.getColor(toolbar.getContext(), resId), PorterDuff.Mode.SRC_ATOP);
            toolbar.setOverflowIcon(overflowDrawable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the panel follows the current access state after the user comes
        // back from settings: with access off, a purple status bar and the panel shown; with
        // access on, blueMain and the panel hidden.
        if (!NotificationAccess.isEnabled(this)) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPurples));
            linStub.setVisibility(View.VISIBLE);
            SceneTracker.track("show");
        } else {
            linStub.setVisibility(View.GONE);
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
            // The guide is shown only the first time access is found enabled; the flag is set
            // before the guide shows.
            if (!PrefsUtil.getBoolean("first_notification_bar", false)) {
                PrefsUtil.putBoolean("first_notification_bar", true);
                NotificationGuide.show(this);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

}
