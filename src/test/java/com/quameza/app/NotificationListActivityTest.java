/*
 * Robolectric tests for the notification management screen and the app picker behind it. The
 * screen is reached from HomeActivity's title click or built directly; the tests cover its
 * toolbar, the first-launch tip that lets a touch on the menu pass through, the banner that asks
 * for notification listener access, the fallback when the settings screen cannot be resolved, and
 * the app list that loads launchable apps and saves checked packages to chosen_packages. Access is
 * simulated by writing enabled_notification_listeners, and the one-time tip and guide rely on
 * state kept between activity instances within a test.
 */
package com.quameza.app;

import static com.quameza.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toolbar;

import core.Permissions;
import core.PrefsUtil;

import com.flex.phone.cleaner.app.max.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.main.notificatoin.applist.AppListActivity;
import com.quameza.app.main.notificatoin.applist.AppListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
    private NotificationListActivity openFromHomeTitle() {
        // Permissions are granted first so the title click starts the notification list; that
        // started intent is then replayed to build the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_title).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
    }

    private static void setAccess(boolean enabled) {
        // Lists a listener of this package to grant access, or writes an empty string to revoke
        // it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners",
                enabled ? RuntimeEnvironment.getApplication().getPackageName() + "/x.Listener" : "");
    }

    private static boolean touch(View view, float x, float y) {
        // Sends a single ACTION_DOWN at (x, y) and returns whether any view consumed it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void managementScreenAsksForAccessAndOpensTheAppList() {
        NotificationListActivity activity = openFromHomeTitle();
        // The list lives in a fragment tagged fragment_notification; the toolbar needs its fixed
        // title, a navigation icon and a tinted overflow icon.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fragment_notification"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("通知管理", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getOverflowIcon().getColorFilter());

        View tip = activity.findViewById(R.id.notification_block_tip_container);
        assertEquals(View.VISIBLE, tip.getVisibility());
        View menu = activity.findViewById(R.id.block_list_menu);
        // A touch one pixel inside the menu's top-left corner must not be consumed by the tip, so
        // it reaches the menu, and the tip then hides.
        assertFalse("passes through", touch(tip, menu.getLeft() + 1, menu.getTop() + 1));
        assertEquals(View.GONE, tip.getVisibility());

        // Without access the banner stub shows and the status bar takes colorPurples.
        assertEquals(View.VISIBLE, activity.linStub.getVisibility());
        assertEquals(activity.getColor(R.color.colorPurples), activity.getWindow().getStatusBarColor());
        // The start button requests code 275 and opens the notification listener settings; one
        // second of looper time later the banner is gone.
        activity.tvStart.performClick();
        assertEquals(275, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, activity.linStub.getVisibility());

        // The settings menu item opens the app list.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(AppListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tipOnlyOnTheFirstLaunchAndATouchOutsideTheMenuIsTaken() {
        NotificationListActivity first = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // At (0, 0), outside the menu, the tip consumes the touch; the second instance built in
        // the same test no longer shows the tip.
        assertTrue(touch(first.findViewById(R.id.notification_block_tip_container), 0, 0));
        NotificationListActivity second = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.notification_block_tip_container).getVisibility());
    }

    @Test
    public void withAccessTheBannerHidesAndTheGuideShowsOnce() {
        setAccess(true);
        // With access granted the banner hides and the guide toast shows; a pause and resume must
        // not show it again, leaving the count at 1.
        ActivityController<NotificationListActivity> controller = Robolectric.buildActivity(NotificationListActivity.class).setup();
        assertEquals(View.GONE, controller.get().linStub.getVisibility());
        assertEquals(controller.get().getString(R.string.notification_guide), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failingSettingsScreenFallsBackToTheAccessScreen() {
        // Registers the fallback access screen and a grant activity that answers
        // ACTION_REQUEST_PERMISSIONS; with checkActivities on, starting an intent no activity
        // resolves throws, and the start click must still end on the fallback.
        ComponentName fallback = new ComponentName("com.android.settings",
                "com.android.settings.Settings$NotificationAccessSettingsActivity");
        ComponentName grant = new ComponentName("org.robolectric.permissioncontroller", "x.Grant");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(fallback);
        packages.addActivityIfNotPresent(grant);
        IntentFilter request = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        request.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(grant, request);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        activity.tvStart.performClick();
        assertEquals(fallback, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private static ViewGroup rows(ActivityController<AppListActivity> controller) {
        // Rows load after the progress layout shows, so the helper waits until at least one row
        // exists.
        ViewGroup rows = controller.get().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static View row(ViewGroup rows, String name) {
        // Returns the row whose name text equals name, or fails the test naming it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void appListShowsLaunchableAppsAndSavesTheChoice() {
        // A launcher activity for a fake package puts it in the list; its row is found by the
        // component class name, which the list shows for it.
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(notes, launcher);

        // Only create runs first so the progress layout can be seen before start and resume load
        // the rows.
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class).create();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("fragment_notification"));
        View progress = controller.get().findViewById(R.id.progress_layout);
        assertEquals(View.VISIBLE, progress.getVisibility());
        ViewGroup rows = rows(controller.start().resume());
        assertEquals(View.GONE, progress.getVisibility());
        String appName = controller.get().getString(R.string.app_name);
        CheckBox own = row(rows, appName).findViewById(R.id.checkbox);
        // The own package was saved to chosen_packages at first open, so its box starts checked.
        assertTrue("chosen at the first open", own.isChecked());
        CheckBox notesBox = row(rows, "com.example.notes.Main").findViewById(R.id.checkbox);
        assertFalse(notesBox.isChecked());
        assertNotNull(((android.widget.ImageView) row(rows, appName).findViewById(R.id.icon)).getDrawable());

        // Checking notes and tapping the own row's tv_select_gone view must save the notes
        // package; a fresh list then shows notes checked and the own app unchecked.
        notesBox.performClick();
        row(rows, appName).findViewById(R.id.tv_select_gone).performClick();
        assertTrue(PrefsUtil.getStringSet("chosen_packages").contains("com.example.notes"));

        ViewGroup reloaded = rows(Robolectric.buildActivity(AppListActivity.class).setup());
        assertTrue(((CheckBox) row(reloaded, "com.example.notes.Main").findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(reloaded, appName).findViewById(R.id.checkbox)).isChecked());

        // The finish icon closes the screen with RESULT_CANCELED.
        controller.get().findViewById(R.id.iv_finish).performClick();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void emptyAppListHasNoRows() {
        // An adapter built with both later arguments null reports zero items.
        assertEquals(0, new AppListFragment.AppListAdapter(RuntimeEnvironment.getApplication(), null, null).getItemCount());
    }
}
