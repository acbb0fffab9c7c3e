/*
 * Robolectric tests for SplashActivity: the first-run privacy panel and its two links, the agree
 * and disagree buttons, the permission request that follows, the splash ad and its logged
 * impression, and where the splash goes when it ends. endWithScene builds a splash from a
 * notification-style intent carrying a scene and source, calls onSplashEnd directly and returns
 * the started intents, so each scene's target can be checked after HomeActivity. The permissioned
 * and has_show_guide_page preferences carry what earlier runs did, and several tests launch a
 * second splash to check that a one-time step does not repeat.
 */
package com.quameza.app;

import static com.quameza.app.TestSupport.await;
import static com.quameza.app.TestSupport.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import core.ConfigProvider;
import core.PageProvider;
import core.GuideAdController;
import core.Permissions;
import core.PrefsUtil;
import core.SplashConfig;

import com.flex.phone.cleaner.app.max.R;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wall.GuideWallPaperActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> controller;

    private SplashActivity launch() {
        // setup runs create, start and resume; idling afterwards runs work those steps posted.
        controller = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activities that activity started, oldest first. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // Each call removes the newest started intent, so inserting at index 0 rebuilds
        // oldest-first order; the loop drains the queue, so a repeat call returns an empty list.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(0, intent);
        }
        return intents;
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED);
    }

    @Test
    public void firstRunShowsThePrivacyTextWithItsLinks() {
        SplashActivity activity = launch();
        // On a first run the panel shows, and its text is content1 with the app name, the two
        // bracketed link titles, then content2.
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        Spanned text = (Spanned) activity.serviceText.getText();
        assertEquals(String.format(activity.getString(R.string.splash_content1), activity.getString(R.string.app_name))
                + "《用户协议》和《隐私政策》" + activity.getString(R.string.splash_content2), text.toString());

        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by span start puts links[0] first in the text and links[1] second.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        links[0].onClick(activity.serviceText);
        links[1].onClick(activity.serviceText);
        // Each link opens a view intent, the terms page first and the privacy page second.
        List<Intent> opened = started(activity);
        assertEquals("https://example.com/terms", opened.get(0).getDataString());
        assertEquals("https://example.com/privacy", opened.get(1).getDataString());

        // Agreeing requests exactly the REQUIRED permissions.
        activity.agreeButton.performClick();
        assertArrayEquals(Permissions.REQUIRED, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void disagreeFinishesAndAStartedSplashSkipsThePanel() {
        SplashActivity activity = launch();
        // Disagreeing finishes without any permission request; once permissioned is set, a new
        // splash hides the panel and requests at once.
        activity.disagreeButton.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        PrefsUtil.putBoolean("permissioned", true);
        SplashActivity again = launch();
        assertEquals(View.GONE, again.bottomLayout.getVisibility());
        assertArrayEquals(Permissions.REQUIRED, shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedPermissionsStartTheSplashAdThenHome() {
        // With permissions already granted, agreeing sets permissioned and loads the ad into
        // mFlAd; EventLogger must log should_show then show.
        grant();
        SplashActivity activity = launch();
        activity.agreeButton.performClick();
        assertTrue(PrefsUtil.getBoolean("permissioned", false));
        await(() -> activity.mFlAd.getChildCount() == 1);
        TextView ad = (TextView) ((android.view.ViewGroup) activity.mFlAd.getChildAt(0)).getChildAt(0);
        // The ad's first child is the label holding the fixed ad marker text.
        assertEquals("广告", ad.getText().toString());
        assertEquals(Arrays.asList("splash_ad should_show", "splash_ad show"), logs("EventLogger"));

        // Three seconds of looper time later the splash opens home with NEW_TASK and CLEAR_TASK
        // and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent home = started(activity).get(0);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        // Once a HomeActivity exists, a later splash end starts home with NEW_TASK only, without
        // clearing the task.
        Robolectric.buildActivity(HomeActivity.class).create();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, endWithScene(null, null)[0].getFlags());
    }

    @Test
    public void deniedPermissionsShowTheTipAndStillStartTheSplash() {
        SplashActivity activity = launch();
        activity.agreeButton.performClick();
        // 101 is the splash's request code and -1 is PERMISSION_DENIED for both entries; denial
        // shows the permission tip and still records permissioned.
        activity.onRequestPermissionsResult(101, Permissions.REQUIRED, new int[]{-1, -1});
        assertEquals(activity.getPermissionTip(), ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsUtil.getBoolean("permissioned", false));
    }

    @Test
    public void impressionIsLoggedOnlyOnTheFirstRun() {
        grant();
        // The second launch loads the ad again, yet the log still holds only the first run's two
        // entries.
        SplashActivity first = launch();
        first.agreeButton.performClick();
        await(() -> first.mFlAd.getChildCount() == 1);
        controller.destroy();
        SplashActivity second = launch();
        await(() -> second.mFlAd.getChildCount() == 1);
        assertEquals(Arrays.asList("splash_ad should_show", "splash_ad show"), logs("EventLogger"));
    }

    private Intent[] endWithScene(String scene, String source) {
        // from=notify plus scene and source mimic a notification launch; onSplashEnd is then
        // called directly, skipping the ad wait.
        Intent intent = new Intent().putExtra("from", "notify").putExtra("intent_extra_scene", scene)
                .putExtra("intent_extra_source", source);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        activity.onSplashEnd();
        List<Intent> intents = started(activity);
        // The appended null lets callers read index 1 as null when only home was started, instead
        // of going out of bounds.
        intents.add(null);
        return intents.toArray(new Intent[0]);
    }

    @Test
    public void scenesOpenTheirScreensAfterHome() {
        grant();
        // Each scene opens home first with from=notify, then its own screen; clean, boost, cool
        // and battery share CourseAnimActivity with types 0 to 3, install opens the security scan
        // and video the video clean.
        Intent[] clean = endWithScene("pull_clean", null);
        assertEquals(HomeActivity.class.getName(), clean[0].getComponent().getClassName());
        assertEquals("notify", clean[0].getStringExtra("from"));
        assertEquals(CourseAnimActivity.class.getName(), clean[1].getComponent().getClassName());
        assertEquals(0, clean[1].getIntExtra("type", -1));
        assertEquals("alert", clean[1].getStringExtra("from"));
        assertEquals(1, endWithScene("page_boost", null)[1].getIntExtra("type", -1));
        assertEquals(2, endWithScene("pull_cool", null)[1].getIntExtra("type", -1));
        assertEquals(3, endWithScene("page_battery", null)[1].getIntExtra("type", -1));
        Intent install = endWithScene("pull_install", null)[1];
        assertEquals(SecurityScanActivity.class.getName(), install.getComponent().getClassName());
        assertEquals("alert", install.getStringExtra("from"));
        assertEquals(VideoCleanActivity.class.getName(), endWithScene("pull_video", null)[1].getComponent().getClassName());

        // This scene opens home on page index 2 with nothing after it, and CpuAdProvider logs the
        // click.
        Intent[] baidu = endWithScene("pull_baidu", null);
        assertEquals(2, baidu[0].getIntExtra("page_index", 0));
        assertNull(baidu[1]);
        assertTrue(logs("CpuAdProvider").contains("onNotificationClicked"));
    }

    @Test
    public void chargeSceneDependsOnTheBarSource() {
        grant();
        // From the bar source the charge screen gets from=notification and no charge extra; any
        // other source passes charge=true and type 3.
        Intent fromBar = endWithScene("page_charge", "bar")[1];
        assertEquals("notification", fromBar.getStringExtra("from"));
        assertFalse(fromBar.hasExtra("charge"));
        Intent other = endWithScene("page_charge", null)[1];
        assertTrue(other.getBooleanExtra("charge", false));
        assertEquals(3, other.getIntExtra("type", -1));
    }

    @Test
    public void sceneWithADeniedPermissionOpensOnlyHome() {
        // Without granted permissions the scene screen is skipped and only home opens.
        Intent[] started = endWithScene("pull_clean", null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertNull(started[1]);
    }

    @Test
    public void agreedPrivacyShowsTheGuidePageOnce() {
        // With privacy agreed and no guide shown, the end opens the wallpaper guide after home,
        // marks the guide shown, turns splash ads off and sets has_show_guide_page; a second end
        // opens nothing after home.
        PrefsUtil.putBoolean("permissioned", true);
        Intent[] started = endWithScene(null, null);
        assertEquals(GuideWallPaperActivity.class.getName(), started[1].getComponent().getClassName());
        assertTrue(PageProvider.getInstance().get(GuideAdController.class).hasShown());
        assertFalse(ConfigProvider.getInstance().get(SplashConfig.class).isAdEnabled());
        assertTrue(PrefsUtil.getBoolean("has_show_guide_page", false));
        assertNull(endWithScene(null, null)[1]);
    }
}
