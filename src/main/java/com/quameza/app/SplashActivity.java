/*
 * Runs the launch screen. onCreate binds the views and starts StartupTask. The first onResume
 * loads the background and posts showPrivacyDialog. If consent was never recorded, that dialog
 * shows the terms and privacy text: agree goes on to checkPermissions, and disagree closes the
 * screen. Both the granted and denied permission callbacks go to startSplash, which hides the
 * consent bar, loads the splash ad and records consent. onSplashEnd then opens the home screen,
 * runs an action chosen by the "intent_extra_scene" extra, may show the guide page, and finishes.
 * shouldLogImpression links startSplash to onAdImpression so the "show" event is logged only
 * alongside "should_show".
 */
package com.quameza.app;

import core.GuideAdController;
import core.StatsReporter;
import core.PrivacyUtil;
import core.PageReporter;
import core.Permissions;
import core.IntentUtil;
import core.StartupTask;
import core.SplashReporter;
import core.ConfigProvider;
import core.ImageLoader;
import core.GuideStats;
import core.AdScheduler;
import core.Constants;
import core.ModuleProvider;
import core.SplashConfig;
import core.NativeAd;
import core.AdStatus;
import core.EventLogger;
import core.SceneTracker;
import core.PermissionChecker;
import core.BaseActivity;
import core.TaskProvider;
import core.PageProvider;
import core.ClickTracker;
import core.PrefsUtil;
import core.CpuAdProvider;
import core.AdConfig;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.clean.VideoCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wall.GuideWallPaperActivity;
import com.flex.phone.cleaner.app.max.R;

import java.util.List;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.fl_ad)
    public FrameLayout mFlAd;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    /**
     * These four views are found by hand in onCreate rather than bound by ButterKnife.
     */
    public TextView serviceText;
    public TextView agreeButton;
    public TextView disagreeButton;
    public LinearLayout bottomLayout;
    /**
     * Overwritten in onSplashEnd from the "from" extra and forwarded to the home screen. Inside
     * onSplashEnd a local variable of the same name hides it after the home intent is sent.
     */
    public String from;
    /**
     * Makes onResume's work run once per activity instance, so returning from the settings or
     * permission screens does not post the privacy dialog again.
     */
    public boolean resumed;
    /**
     * True only when startSplash has just logged "should_show"; onAdImpression then pairs it with
     * "show".
     */
    public boolean shouldLogImpression = false;

    @Override
    public ViewGroup getAdContainer() {
        return mFlAd;
    }

    @Override
    public String[] getRequiredPermissions() {
        return Permissions.REQUIRED;
    }

    @Override
    public String getAdKey() {
        return "splash_ad";
    }

    @Override
    public long getSplashDuration() {
        // Read from an integer resource, so the duration is changed in resources rather than code.
        return getResources().getInteger(R.integer.splash_time);
    }

    @Override
    public String getPermissionTip() {
        // Tells the user that phone and storage permissions are missing and asks them to turn them
        // on under "permissions" in settings.
        return "应用缺少必要的权限！\n *电话 \n" + " *存储空间 \n" + "请在设置里点击\"权限\"，打开所需要的权限。";
    }

    @Override
    public void onSplashEnd() {
        ConfigProvider configProvider = ConfigProvider.getInstance();
        SplashConfig splashConfig = configProvider.get(SplashConfig.class);
        // When SplashConfig says this launch should just close, nothing is opened or tracked.
        if (splashConfig.shouldFinish(getIntent())) {
            finish();
            return;
        }

        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        String scene = getIntent().getStringExtra("intent_extra_scene");

        // The home target is chosen by IntentUtil starting from HomeActivity rather than fixed.
        Intent intent = new Intent(this, IntentUtil.resolveActivity(this, HomeActivity.class));
        intent.putExtra("from", from);
        // For "pull_baidu" the home screen opens on page index 2 and the provider is told a
        // notification was clicked. The switch below also handles that scene.
        if (!TextUtils.isEmpty(scene) && scene.equals("pull_baidu")) {
            intent.putExtra("page_index", 2);
            TaskProvider.getInstance().get(CpuAdProvider.class).onNotificationClicked();
        }
        if (!PrivacyUtil.isHomeRunning()) {
            // setFlags replaces any earlier flags; CLEAR_TASK only takes effect together with
            // NEW_TASK, which the next line always adds.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        String area = getIntent().getStringExtra("intent_extra_area");
        // These are the area and origin passed to SceneTracker. They differ from the "from" extra
        // that was sent to home.
        String from = getIntent().getStringExtra("intent_extra_from");
        // A "bar" source refreshes the default ad schedule whether or not a scene is present.
        if ("bar".equals(getSource())) {
            AdConfig config = ModuleProvider.getInstance().get(AdConfig.class);
            AdScheduler.refresh(this, config.getDefaultSchedule());
        }

        // Scene actions need a non-empty scene and every required permission granted. For example,
        // with one permission denied the list size is 1, so only the home screen opens.
        if (!TextUtils.isEmpty(scene) && PermissionChecker.getDeniedPermissions(this, Permissions.REQUIRED).size() == 0) {

            // The animation scenes pass a different first argument to CourseAnimActivity:
            // clean/uninstall 0, boost 1, cool 2, battery/charge 3.
            switch (scene) {
                case "pull_clean":
                case "page_clean":
                case "pull_uninstall":
                case "page_uninstall":
                    CourseAnimActivity.launchClean(this, 0, Constants.DEFAULT_CLEAN_DATA, "alert");
                    SceneTracker.track("clean", getSource(), area, from);
                    break;

                case "pull_boost":
                case "page_boost":
                    CourseAnimActivity.launch(this, 1, "alert");
                    SceneTracker.track("boost", getSource(), area, from);
                    break;

                // The install scenes start the scan in a fresh task and are not passed to
                // SceneTracker.
                case "pull_install":
                case "page_install":
                    Intent scanIntent = new Intent(this, SecurityScanActivity.class);
                    scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    scanIntent.putExtra("from", "alert");
                    startActivity(scanIntent);

                    break;

                case "pull_cool":
                case "page_cool":
                    CourseAnimActivity.launch(this, 2, "alert");
                    SceneTracker.track("cool", getSource(), area, from);
                    break;

                // For page_charge the call depends on the source: "bar" launches with
                // "notification" and is tracked, while any other source uses launchCharge and is
                // not tracked.
                case "page_charge":
                    if ("bar".equals(getSource())) {
                        CourseAnimActivity.launch(this, 3, "notification");
                        SceneTracker.track("battery", getSource(), area, from);
                    } else {
                        CourseAnimActivity.launchCharge(this, 3, true, "alert");
                    }
                    break;
                // Battery scenes launch the animation but are not tracked.
                case "pull_battery":
                case "page_battery":
                    CourseAnimActivity.launch(this, 3, "alert");
                    break;
                case "pull_video":
                    startActivity(new Intent(this, VideoCleanActivity.class));
                    SceneTracker.track("video", getSource(), area, from);
                    break;
                // Reports the notification, then forwards a click on the provider's current item,
                // using a new empty RelativeLayout as the view. Nothing happens if the provider or
                // its data is null.
                case "pull_baidu":
                    StatsReporter.report("notification");
                    CpuAdProvider cpuProvider = TaskProvider.getInstance().get(CpuAdProvider.class);
                    if (cpuProvider != null) {
                        IBasicCPUData ad = cpuProvider.getCurrentData();
                        if (ad != null) {
                            ad.handleClick(new RelativeLayout(this));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // The guide check runs after the navigation above, whichever scene ran.
        showGuidePage();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        finish();
    }

    @Override
    public void startSplash() {
        // Hides the consent bar once the splash proceeds, whether it came from the dialog or from
        // a returning user.
        bottomLayout.setVisibility(View.GONE);
        SplashReporter.report("splash_ad");
        loadSplashAd();
        // Recording consent here, not in the agree handler, means the dialog returns on the next
        // launch unless the flow gets this far.
        PrefsUtil.putBoolean("permissioned", true);
        // The log flag is persisted, so "should_show" is logged at most once. For example, the
        // first splash with status 1 logs it and sets the flag, and every later splash finds the
        // flag set and keeps shouldLogImpression false.
        shouldLogImpression = AdStatus.getStatus() == 1 && !PrefsUtil.getBoolean("has_print_splash_ad_log", false);
        if (shouldLogImpression) {
            PrefsUtil.putBoolean("has_print_splash_ad_log", true);
            EventLogger.log("splash_ad", "should_show", null);
        }
        ModuleProvider.getInstance().get(StartupTask.class).setSource("splash");
        PageReporter.report("page_ad_main", "splash");
        PageReporter.report("interstitial_exit", "splash");
        PageReporter.report("interstitial_result", "splash");
    }

    /**
     * Granted and denied both continue to the splash. Missing permissions only block the scene
     * actions in onSplashEnd.
     */
    @Override
    public void onPermissionsGranted(List<String> perms) {
        startSplash();
    }

    @Override
    public void onPermissionsDenied(List<String> perms) {
        startSplash();
    }

    @Override
    public void onAdImpression(NativeAd nativeAd, Object extras) {
        super.onAdImpression(nativeAd, extras);
        // Logs "show" only when this splash also logged "should_show".
        if (shouldLogImpression) {
            EventLogger.log("splash_ad", "show", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // StartupTask is also started from HApplication.onConfigLoaded, so it may be started
        // twice.
        ModuleProvider.getInstance().get(StartupTask.class).start();

        bottomLayout = findViewById(R.id.lin_bottom);
        serviceText = findViewById(R.id.tv_service);
        agreeButton = findViewById(R.id.tv_agree);
        disagreeButton = findViewById(R.id.tv_no_agree);
        // Only the background image is shown; the icon and titles stay hidden.
        mIvBg.setVisibility(View.VISIBLE);
        mIvIcon.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvSubTitle.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
         // Later resumes return here, so the background load and the dialog post happen once.
         if (resumed) {
            return;
        }
        if (mIvBg != null && mIvBg.getVisibility() == View.VISIBLE) {
            ImageLoader.load(this, mIvBg, R.drawable.bg_splash_b);
        }
        // Posting defers the dialog to a later pass on the UI thread instead of running it inside
        // onResume.
        getWindow().getDecorView().post(this::showPrivacyDialog);
        resumed = true;
    }

    public final void showPrivacyDialog() {
        // Users without recorded consent see the terms text; everyone else goes straight to the
        // permission check.
        if (!PrefsUtil.getBoolean("permissioned", false)) {
            bottomLayout.setVisibility(View.VISIBLE);
            // splash_content1 is formatted with the app name and becomes the start of the text.
            String content = String.format(getString(R.string.splash_content1), getString(R.string.app_name));
            serviceText.setText(content);
            // The whole privacy string is one clickable span that opens the privacy policy.
            final SpannableString privacyPolicy = new SpannableString(getString(R.string.privacy_link));
            privacyPolicy.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PrivacyUtil.openPrivacyPolicy(widget.getContext());
                }
            }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Underlines the link and forces it white after the default drawing state is applied.
            privacyPolicy.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);
                }
            }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final SpannableString termsOfService = new SpannableString(getString(R.string.term_of_service));
            termsOfService.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PrivacyUtil.openTermsOfService(widget.getContext());
                }
            }, 0, termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsOfService.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);
                }
            }, 0, termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The text is assembled as content1, terms link, "和", privacy link, content2.
            serviceText.append(termsOfService);
            serviceText.append("和");
            serviceText.append(privacyPolicy);
            serviceText.append(getString(R.string.splash_content2));
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            serviceText.setMovementMethod(LinkMovementMethod.getInstance());
            // Agreeing only moves on to the permission check; consent is stored later in
            // startSplash.
            agreeButton.setOnClickListener(view -> {
                ClickTracker.trackClick("agree");
                checkPermissions();
            });
            disagreeButton.setOnClickListener(view -> {
                ClickTracker.trackClick("disagree");
                // Disagreeing closes the screen without storing consent, so the dialog shows again
                // on the next launch.
                finish();
            });
            ClickTracker.trackShow();
        } else {
            bottomLayout.setVisibility(View.GONE);
            checkPermissions();
        }
    }




    public final void showGuidePage() {
        // PrivacyUtil can veto both the wallpaper guide and the guide ad.
        if (!PrivacyUtil.canShowGuide(this)) {
            return;
        }
        // The wallpaper guide is checked on every call, independently of the guide-page flag
        // below.
        GuideWallPaperActivity.startIfNeeded(this);

        // The guide ad is shown only while the persisted flag is unset and the controller reports
        // it has not shown yet. HApplication sets the flag on success.
        if (!PrefsUtil.getBoolean("has_show_guide_page", false)) {
            if (!PageProvider.getInstance().get(GuideAdController.class).hasShown()) {
                Point point = new Point();
                // getRealSize gives the full display size including system bars, and the
                // controller receives these dimensions.
                getWindowManager().getDefaultDisplay().getRealSize(point);
                int width = point.x;
                int height = point.y;
                GuideAdController guideAdController = PageProvider.getInstance().get(GuideAdController.class);
                guideAdController.setScreenSize(width, height);
                guideAdController.setPreviewImage(R.drawable.bg_wall_preview_long);
                guideAdController.setTargetActivity(IntentUtil.resolveActivity(this, HomeActivity.class), null);
                guideAdController.show(this);
                GuideStats.report("show");
                // Once the guide ad has been shown, splash ads are turned off in SplashConfig.
                ConfigProvider.getInstance().get(SplashConfig.class).setAdEnabled(false);
            }
        }
    }



}
