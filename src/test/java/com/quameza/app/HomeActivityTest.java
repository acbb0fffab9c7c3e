/*
 * Robolectric tests for HomeActivity as opened from the splash: the pager that gains an ad page
 * once an ad loads, the timer that flips pages and the ad close that locks the clean page, the fix
 * icon and its one-time hint, clicks that wait for the permission result, the clean protection
 * window, and the first-open guide dialogs. Each test calls start() to build the screen and cache
 * its views in the fields, and grantAll() to simulate full permissions and notification access.
 * Preferences and the static MainFragment.count carry state across resumes within a test, so the
 * count is reset before each one.
 */
package com.quameza.app;

import static com.quameza.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import common.NewUserProvider;

import core.ConfigProvider;
import core.ModuleProvider;
import core.Permissions;
import core.PrefsUtil;
import core.RemoteConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.flex.phone.cleaner.app.max.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.lock.GuideAppLockDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.notificatoin.NotificationListActivity;
import com.quameza.app.view.MyViewPager;
import com.talletra.app.MainFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set by start(); tests read these only after calling it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private MyViewPager pager;
    private ViewGroup adFrame;
    private ViewGroup indicator;
    private View fixIcon;

    @Before
    public void resetResumeCount() {
        // MainFragment.count is static and survives from one test to the next; the timer test
        // expects the page flip only from the second resume, counted from 0.
        MainFragment.count = 0;
    }

    private void start() {
        // The from=splash extra selects the launch path under test; setup runs create, start and
        // resume.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("from", "splash")).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.vp);
        // The ad page is the pager's second child, and its first child is the frame that receives
        // the ad view.
        adFrame = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        indicator = activity.findViewById(R.id.ll_indicator);
        fixIcon = activity.findViewById(R.id.iv_fix);
        // start() returns once the screen has settled: either a dialog is up or the fix icon is
        // gone.
        await(() -> ShadowDialog.getLatestDialog() != null || fixIcon.getVisibility() == View.GONE);
    }

    private void grantAll() {
        // Grants the runtime permissions and lists a listener of this package in
        // enabled_notification_listeners, which simulates notification access; the application's
        // resolver is used when no activity exists yet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED);
        Settings.Secure.putString(activity == null ? RuntimeEnvironment.getApplication().getContentResolver()
                : activity.getContentResolver(), "enabled_notification_listeners",
                RuntimeEnvironment.getApplication().getPackageName() + "/x.Listener");
    }

    private void click(int id) {
        // Idling after the click runs posted work so started activities are visible to the
        // asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagerShowsTheAdPageOnceAnAdIsLoaded() {
        start();
        // Once the ad view is in its frame, the indicator shows, paging is enabled and the
        // clean-circle animation runs.
        await(() -> adFrame.getChildCount() == 1);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertFalse(pager.isNoScroll());
        assertTrue(((LottieAnimationView) activity.findViewById(R.id.iv_inside_circle)).isAnimating());

        // Moving to page 1 must move the selected state from indicator dot 0 to dot 1.
        pager.setCurrentItem(1);
        assertTrue(indicator.getChildAt(1).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());
    }

    @Test
    public void closedAdLocksTheCleanPageAndTheTimerFlipsFromTheSecondResume() {
        start();
        await(() -> adFrame.getChildCount() == 1);
        // After the first resume 500 ms moves nothing; after a second resume another 500 ms lands
        // on page 1, so the timer flips only from the second resume on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, pager.getCurrentItem());
        controller.pause().resume();
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, pager.getCurrentItem());

        ((ViewGroup) adFrame.getChildAt(0)).getChildAt(1).performClick();
        // The click on the ad view's second child is the close action: it returns to page 0,
        // disables paging and makes the indicator invisible rather than gone.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.isNoScroll());
        assertEquals(View.INVISIBLE, indicator.getVisibility());
    }

    @Test
    public void fixIconShowsAndShakesWhileSomethingIsMissingAndItsHintOnlyOnce() {
        start();
        // With nothing granted the icon shows with its pivot set for the shake, and show_fix_popup
        // is cleared after the first hint so a later resume shows none.
        assertEquals(View.VISIBLE, fixIcon.getVisibility());
        assertTrue(fixIcon.isPivotSet());
        assertFalse(PrefsUtil.getBoolean("show_fix_popup", true));
        assertEquals(1, hints());
        controller.pause().resume();
        assertEquals(0, hints());

        // Granting everything and resuming must hide the icon.
        grantAll();
        controller.pause().resume();
        assertEquals(View.GONE, fixIcon.getVisibility());
    }

    private int hints() {
        // Counts visible popups: a window without a content frame whose view string names
        // PopupDecorView, the decor class PopupWindow uses.
        int count = 0;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (window.isShown() && window.findViewById(android.R.id.content) == null
                    && window.toString().contains("PopupDecorView")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void clicksRunAfterThePermissionCallback() {
        start();
        // Without permissions the clean click only starts the system request; junk clean opens
        // from onRequestPermissionsResult with code 102 and both results granted.
        click(R.id.iv_inside_circle);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        grantAll();
        // 0 is PackageManager.PERMISSION_GRANTED for each of the two entries.
        activity.onRequestPermissionsResult(102, Permissions.REQUIRED, new int[]{0, 0});
        Intent junk = shadowOf(activity).getNextStartedActivity();
        assertEquals(JunkCleanActivity.class.getName(), junk.getComponent().getClassName());
        assertEquals("main", junk.getStringExtra("from"));

        // The fix icon opens the app details settings and the title opens the notification list.
        click(R.id.iv_fix);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.tv_title);
        assertEquals(NotificationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cleanWithinTheProtectionWindowOpensTheAnimation() {
        grantAll();
        start();
        // The key suffixed with 0 matches type 0 on the intent. A run one minute ago is inside the
        // window, so the animation opens; four minutes ago is outside, so junk clean opens,
        // putting the window between one and four minutes.
        PrefsUtil.putLong(CourseAnimActivity.KEY_LAST_RUN + 0, System.currentTimeMillis() - 60_000);
        click(R.id.iv_inside_circle);
        Intent anim = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseAnimActivity.class.getName(), anim.getComponent().getClassName());
        assertEquals(0, anim.getIntExtra("type", -1));

        PrefsUtil.putLong(CourseAnimActivity.KEY_LAST_RUN + 0, System.currentTimeMillis() - 4 * 60_000);
        click(R.id.iv_inside_circle);
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstOpenGuideShowsTheFixCountOnceAndDismissingItHidesTheDragLabel() {
        start();
        // The new-user provider must be initialised by the time the screen shows.
        assertTrue(!ModuleProvider.getInstance().get(NewUserProvider.class).needsInit());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_drag_label).getVisibility());
        GuideAppLockDialog dialog = (GuideAppLockDialog) ShadowDialog.getLatestDialog();
        // The guide message must include the fix count, 3 here.
        assertTrue(dialog.message.getText().toString().contains("3"));
        // Dismissing the guide hides the drag label; after another resume only one dialog has ever
        // been shown, so the guide does not return.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_drag_label).getVisibility());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cleanShowValueOneShowsTheAntivirusGuideOrTheAppLockGuideAndMovesOn() throws Exception {
        // A stored clean-show value of 1 makes start() show the antivirus guide and advance the
        // value to 2.
        PrefsUtil.putInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, 1);
        start();
        await(() -> ShadowDialog.getLatestDialog() instanceof GuideAntivirusDialog);
        assertEquals(2, PrefsUtil.getInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, 0));
        controller.pause().stop().destroy();

        // Fetching a config with features [9] precedes the second round; the server closes right
        // after, as only that fetch needs it.
        try (TestSupport.LocalServer server = new TestSupport.LocalServer((e, b) -> "{\"features\":[9]}".getBytes())) {
            ConfigProvider.getInstance().get(RemoteConfig.class).fetch();
        }
        PrefsUtil.putInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, 1);
        start();
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().resume();
        // After that config the value 1 still advances to 2, but the dialog then showing is not
        // the antivirus guide.
        await(() -> PrefsUtil.getInt(MainFragment.KEY_APP_LOCK_CLEAN_SHOW, 0) == 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof GuideAntivirusDialog);
    }
}
