/*
 * Drives the main screen: a two-page pager (a clean button with a looping Lottie animation, and a
 * native ad container), a fix icon with a shake animation, one-time popups and guide dialogs.
 * init(), run from onViewCreated, wires the guide, auto-task and ad managers, and builds the
 * pager. Listeners registered there feed state back: ad events toggle swiping and the page
 * indicator, and fix-item refreshes show the fix icon. onResume may auto-advance to the ad page
 * and shows dialogs based on preferences read on a worker thread. onPause and onDestroyView stop
 * timers and animations, dismiss the popup and unregister the listeners.
 */
package com.talletra.app;

import common.AbTestConfig;
import common.AdListener;
import common.AdListenerAdapter;
import core.AdReporter;
import common.AnimComposition;
import common.AnimLoader;
import common.AnimResult;
import common.AutoTaskListener;
import common.AutoTaskManager;
import common.BaseFragment;
import core.ClickTracker;
import core.ConfigProvider;
import common.DeviceCheck;
import common.DimenUtil;
import common.DisplayUtil;
import core.EventLogger;
import common.FeatureProvider;
import common.GuideListener;
import common.LogUtil;
import common.ManagerProvider;
import core.ModuleProvider;
import core.NativeAd;
import common.NewUserProvider;
import core.PageReporter;
import common.PermissionHelper;
import core.PrefsUtil;
import core.PullInstallTask;
import common.ScreenSize;
import core.ServiceProvider;
import common.StatReporter;
import common.TaskTimer;
import common.ThreadPool;
import common.ThreadTask;
import common.TimerFactory;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.bean.FixItem;
import com.quameza.app.main.HomeActivity;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.lock.GuideAntivirusDialog;
import com.quameza.app.main.lock.GuideAppLockDialog;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.candymobi.permission.view.FixImageView;
import com.flex.phone.cleaner.app.max.R;

import java.util.List;
import java.util.Random;

public class MainFragment extends BaseFragment {

    public static final String KEY_APP_LOCK_OPEN = "app_lock_open";
    public static final String KEY_APP_LOCK_CLEAN_SHOW = "app_lock_clean_show";
    public static final String KEY_FIRST_USED = "first_used";

    /* KEY_APP_LOCK_CLEAN_SHOW 的取值 */
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE1 = 0;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE2 = 1;
    public static final int KEY_APP_LOCK_CLEAN_SHOW_TYPE3 = 2;

    public AutoTaskManager mIAutoTaskMgr;

    @BindView(R.id.vp)
    public MyViewPager mViewPager;

    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;

    @BindView(R.id.iv_fix)
    public FixImageView mIvRight;

    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;

    /**
     * Builds a fragment whose arguments carry the caller's tag under the key "from".
     */
    public static MainFragment getInstance(String from) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in initNewUserPage; its listener is removed in onDestroyView, and the dialog dismiss
     * callbacks call onDismissGuide on it.
     */
    public PullInstallTask iGuideManager;
    public boolean isFirst;
    public boolean isAppLockGuideOpen;
    public AbTestConfig mIcmabTest;
    public boolean mIsShow = false;
    /**
     * Makes the first guide-dialog branch in showDialog run at most once per fragment instance,
     * even though showDialog runs on every resume.
     */
    public boolean mIsFirstOpen = true;
    public PopupWindow mPopupWindow;
    public GuideAppLockDialog mGuideAppLockDialog;
    public BannerAdapter mBannerAdapter;
    public RelativeLayout mRelativeLayout;
    public View mViewClean;
    public FrameLayout mFlAd;
    public ObjectAnimator mAnimator;
    public ThreadPool icmThreadPool;
    public AdReporter mMediationMgr;
    public int mAdWidth;
    public int mAdHeight;

    /**
     * Reacts only to the "view_ad_main" placement, and only after init has set mMediationMgr, so
     * events arriving earlier are ignored.
     */
    public AdListener mListener = new AdListenerAdapter() {
        // When the main ad is closed, the pager returns to the clean page and is locked there with
        // the indicator hidden, so the user cannot swipe back to an empty ad page.
        @Override
        public void onAdClosed(NativeAd ad, Object extra) {
            super.onAdClosed(ad, extra);
            if (mMediationMgr != null) {
                if (TextUtils.equals(ad.getPlacement(), "view_ad_main")) {
                    if (mViewPager != null) {
                        // 这里转去第一页
                        mViewPager.setCurrentItem(0);
                        // 这里禁止滑动
                        mViewPager.setNoScroll(true);
                    }

                    if (mLlIndicator != null) {
                        mLlIndicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // A late-loading main ad is put into the container through updateIndicator, which also
        // re-enables swiping once the container has a child.
        @Override
        public void onAdLoaded(NativeAd ad, Object extra) {
            super.onAdLoaded(ad, extra);
            if (mMediationMgr != null) {
                if (TextUtils.equals(ad.getPlacement(), "view_ad_main")) {
                    updateIndicator();
                }
            }
        }

    };


    /**
     * Fetches the guide manager, seeds the drag offset when the new-user provider asks for it,
     * then keeps the drag label and page in sync through a listener.
     */
    private void initNewUserPage() {

        iGuideManager = ModuleProvider.getInstance().get(PullInstallTask.class);

        // nextInt(1) always returns 0, so percent is 1 and the offset is 1% of the height below
        // the status bar; for a 2340 px screen with an 80 px status bar that is (long) 22.6 = 22.
        if (ModuleProvider.getInstance().get(NewUserProvider.class).needsInit()) {
            Random random = new Random();
            int percent = random.nextInt(1) + 1;
            long dragHeight = (long) ((ScreenSize.getHeight(getActivity()) - ScreenSize.getStatusBarHeight(getActivity())) * (percent / 100.0));
            ModuleProvider.getInstance().get(NewUserProvider.class).setDragOffset(dragHeight);
            updateNewUserPage(iGuideManager.isNewUser());
        }

        updateDragLabel(iGuideManager.shouldShowDragLabel());

        // The listener is stored in iGuideListener so onDestroyView can remove the same instance.
        iGuideManager.addListener(iGuideListener = new GuideListener() {
            @Override
            public void onNewUserValueChange(boolean val) {
                super.onNewUserValueChange(val);
                updateNewUserPage(val);
            }

            @Override
            public void onShowDragLabelValueChange(boolean val) {
                super.onShowDragLabelValueChange(val);
                updateDragLabel(val);
            }

            // Decrementing the shared static count means one extra resume is needed before
            // updateViewpagerAd will auto-advance the pager again.
            @Override
            public void onStartAnim() {
                super.onStartAnim();
                count--;
                updateNewUserPage(iGuideManager.isNewUser());
            }
        });

    }

    /**
     * Kept only so the exact listener instance can be unregistered in onDestroyView.
     */
    public GuideListener iGuideListener;

    /**
     * Builds both pager pages, reports the ad slot size once layout is known, and sets the
     * indicator; mMediationMgr must already be set because updateIndicator calls it.
     */
    private void initViewPager() {

        // Ad width is the screen width in dp minus 25, e.g. a 360 dp wide screen gives 335.
        mAdWidth = DimenUtil.px2dp(getActivity(), DimenUtil.getScreenWidth(getActivity())) - 25;
        // The pager's height is not known until the first layout pass, so the height and size
        // report wait for it.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps the size report to one call; without it every
                // later layout would report again.
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Height is the pager's measured height in dp minus 60, e.g. 500 dp gives 440.
                mAdHeight = DimenUtil.px2dp(getActivity(), mViewPager.getMeasuredHeight()) - 60;
                PageReporter.reportSize("view_ad_main", "main_create", mAdWidth, mAdHeight);
            }
        });
        // Inflated without attaching, because BannerAdapter adds and removes this view from the
        // pager itself.
        mViewClean = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, mViewPager, false);
        mViewClean.findViewById(R.id.iv_inside_circle).setOnClickListener(v -> requestPermission(v));

        // Falls back to the application context so the ad container can still be built while the
        // fragment is detached.
        Context context = getActivity();
        if (context == null) {
            context = ModuleProvider.getAppContext();
        }
        mFlAd = new FrameLayout(context);
        mRelativeLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        int margin = DimenUtil.dp2px(getContext(), 10);
        lp.setMargins(margin, margin, margin, margin);
        mFlAd.setLayoutParams(lp);
        // The rounded white background resource is only applied with an activity; otherwise a
        // plain white fill is used.
        if (getActivity() != null) {
            mFlAd.setBackgroundResource(R.drawable.bg_ad_white);
            mFlAd.setPadding(5, 5, 5, 5);
        } else {
            mFlAd.setBackgroundColor(Color.WHITE);
        }
        mRelativeLayout.addView(mFlAd);
        mBannerAdapter = new BannerAdapter();
        mViewPager.setAdapter(mBannerAdapter);
        mViewPager.setPageTransformer(false, new RotatePageTransformer());
        // Stored so onDestroyView can remove this exact page-change listener.
        mViewPager.addOnPageChangeListener(mPageChangeCallback = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps the page to an indicator dot; the indicator is assumed to hold at least two
                // children, one per page.
                position = position % 2;
                mLlIndicator.getChildAt(0).setSelected(false);
                mLlIndicator.getChildAt(1).setSelected(false);
                mLlIndicator.getChildAt(position).setSelected(true);
            }
        });
        // Marks the first dot directly, because setting item 0 on a fresh pager may not fire
        // onPageSelected.
        mLlIndicator.getChildAt(0).setSelected(true);
        mViewPager.setCurrentItem(0, false);
        mViewPager.setDuration(1000);
        // Tries to place the ad right away; if none is ready, swiping stays locked until
        // onAdLoaded retries.
        updateIndicator();

    }

    /**
     * Page listener registered in initViewPager and removed in onDestroyView.
     */
    public ViewPager.OnPageChangeListener mPageChangeCallback;

    /**
     * Auto-advance timer created in updateViewpagerAd and stopped in onPause.
     */
    public TaskTimer mTimer;


    /**
     * Undoes what init registered: cancels pending ad placements, unregisters the ad, guide, page
     * and auto-task listeners, and stops the icon animation, so no callback touches the destroyed
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mMediationMgr != null) {
            mMediationMgr.cancelAd("interstitial_exit");
            mMediationMgr.cancelAd("view_ad_main");
            mMediationMgr.cancelAd("interstitial_exit");
            mMediationMgr.removeListener(mListener);
        }
        if (iGuideManager != null) {
            iGuideManager.removeListener(iGuideListener);
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeCallback);
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIAutoTaskMgr != null) {
            mIAutoTaskMgr.removeListener(mIAutoTaskMgrListener);
        }
    }

    /**
     * Fix-item list refreshes from the auto-task manager drive the fix icon; task completion needs
     * no action here.
     */
    public AutoTaskListener mIAutoTaskMgrListener = new AutoTaskListener() {
        @Override
        public void onTaskFinish() {
        }

        @Override
        public void onFixItemListRefresh(List<FixItem> fixItemList) {
            updateRightIcon(fixItemList.size());
        }
    };

    /**
     * Last fix-item count, passed to the app-lock guide dialog in showDialog.
     */
    public int mFixCount;

    /**
     * A count above zero shows the icon, shakes it and tries the one-time popup; zero hides it,
     * which in turn stops showDialog from showing the app-lock guide.
     */
    private void updateRightIcon(int size) {
        mFixCount = size;
        boolean isAnim = size > 0;
        mIvRight.setVisibility(isAnim ? View.VISIBLE : View.GONE);
        if (isAnim) {
            startRightIconAnim();
            showPopupWindow();
        }
    }

    private void updateDragLabel(boolean visible) {
        if (tvDragLabel != null) {
            tvDragLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts the main ad into the container at most once: it returns early when the container is
     * missing or already filled, so repeated loads do not stack views.
     */
    private void updateIndicator() {
        if (mFlAd == null) {
            return;
        }
        if (mFlAd.getChildCount() > 0) {
            return;
        }
        // showAdView may add a child view to mFlAd; its return value says whether an ad was shown.
        boolean shown = mMediationMgr.showAdView("view_ad_main", mFlAd);
        // kwad 广告视图加大边距
        if (shown && mFlAd.getChildAt(0).getClass().getName().contains("kwad")) {
            int padding = DimenUtil.dp2px(getActivity(), 16);
            mFlAd.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFlAd.getLayoutParams();
            layoutParams.leftMargin = DimenUtil.dp2px(getActivity(), 16);
            layoutParams.rightMargin = DimenUtil.dp2px(getActivity(), 16);
            mFlAd.setLayoutParams(layoutParams);
        }
        // Visibility of the indicator and the swipe lock follow whether the container holds a
        // view, not the return value of showAdView.
        boolean hasAd = mFlAd.getChildCount() > 0;
        mLlIndicator.setVisibility(hasAd ? View.VISIBLE : View.INVISIBLE);
        mViewPager.setNoScroll(!hasAd);
    }

    /**
     * Recolours the status bar to the main background colour; it returns quietly when detached,
     * and any exception is printed instead of thrown.
     */
    private void updateNewUserPage(boolean isNewUser) {
        try {
             if (getActivity() == null) {
                 return;
             }
             getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg_main_color));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The animation is started before the skip check so it runs on every device, even when
     * resizing is skipped.
     */
    private void initViewSize() {
        startAnim();

        if (DeviceCheck.skipResize()) {
            return;
        }

        int deviceWidth = DisplayUtil.getScreenWidth(getActivity());
        int deviceHeight = DisplayUtil.getScreenHeight(getActivity());
        // The circle size is the screen height less 356 dp, capped by the screen width less 95 dp;
        // if those dp values are 1068 px and 285 px on a 1080x2340 screen, the sizes are 1272 and
        // 795, so 795 is used.
        int imgSize = DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dp2px(getActivity(), 356);
        LogUtil.d(MainFragment.class.getSimpleName(), "init deviceWidth=" + deviceWidth + ",deviceHeight=" + deviceHeight + ",imgSize=" + imgSize);
        int newWidth = deviceWidth - DisplayUtil.dp2px(getActivity(), 95);
        imgSize = imgSize < newWidth ? imgSize : newWidth;

        // The circle and its shadow get the same square size so the shadow stays aligned under it.
        ViewGroup.LayoutParams layoutParams = mViewClean.findViewById(R.id.iv_inside_circle).getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        mViewClean.findViewById(R.id.iv_inside_circle).setLayoutParams(layoutParams);

        layoutParams = mViewClean.findViewById(R.id.iv_inside_circle_shadow).getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        mViewClean.findViewById(R.id.iv_inside_circle_shadow).setLayoutParams(layoutParams);
    }

    /**
     * Order matters: the ad manager must be set before initViewPager, because updateIndicator
     * calls it, and initViewSize must follow initViewPager, because it reads mViewClean, which
     * initViewPager inflates.
     */
    public void init() {

        if (getActivity() == null) {
            return;
        }

        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg_main_color));

        initNewUserPage();

        mIcmabTest = ManagerProvider.getInstance().get(AbTestConfig.class);

        // onResume calls start on this manager, so init must have run first.
        mIAutoTaskMgr = ModuleProvider.getInstance().get(AutoTaskManager.class);
        mIAutoTaskMgr.addListener(mIAutoTaskMgrListener);
        mGuideAppLockDialog = new GuideAppLockDialog((AppCompatActivity) getActivity());

        icmThreadPool = ManagerProvider.getInstance().get(ThreadPool.class);

        mMediationMgr = ServiceProvider.getInstance().get(AdReporter.class);
        mMediationMgr.addListener(mListener);

        PageReporter.reportShow("interstitial_result", "main_create");
        PageReporter.reportShow("interstitial_exit", "main_create");
        PageReporter.reportCreate(getActivity(), "main_create");

        initViewPager();
        initViewSize();
    }

    /**
     * Only a Lottie view gets the animation; if the composition cannot be loaded the view is left
     * as it is.
     */
    private void startAnim() {
        View insideCircle = mViewClean.findViewById(R.id.iv_inside_circle);
        if (insideCircle instanceof LottieAnimationView) {
            LottieAnimationView insideCircleAnimView = (LottieAnimationView) insideCircle;
            AnimResult<AnimComposition> animNew = AnimLoader.load(getContext(), "anim/main/data.json");
            if (animNew.get() == null) {
                return;
            }
            // Cancelling and rewinding first restarts a clean loop when this runs again on a
            // reused view.
            insideCircleAnimView.cancelAnimation();
            insideCircleAnimView.setProgress(0);
            insideCircleAnimView.setImageAssetsFolder("anim/main/images");
            insideCircleAnimView.setComposition(animNew.get());
            insideCircleAnimView.setRepeatCount(ValueAnimator.INFINITE);
            insideCircleAnimView.playAnimation();
        }
    }

    /**
     * Cancels any running shake, then posts the new one so the pivot uses the icon's measured size
     * after layout.
     */
    private void startRightIconAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mIvRight == null) {
            return;
        }
        mIvRight.post(() -> {
            if (mIvRight == null) {
                return;
            }
            // The icon swings 30 degrees each way; 600 ms per cycle and 2 repeats give three
            // swings, 1800 ms in total.
            mAnimator = ObjectAnimator.ofFloat(mIvRight, "rotation", 0f, -30f, 0f, 30f, 0f);
            mIvRight.setPivotX(mIvRight.getMeasuredWidth() / 2);
            mIvRight.setPivotY(mIvRight.getMeasuredHeight() / 2);
            mAnimator.setRepeatCount(2);
            mAnimator.setDuration(600);
            mAnimator.start();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        EventLogger.log("main", "show", null);
    }

    /**
     * Counts resumes in the static count and auto-advances from the clean page only after the
     * second, only from an even page, and only when swiping is unlocked, that is when an ad is
     * present.
     */
    private void updateViewpagerAd() {
        ++count;
        if (mViewPager == null) {
            return;
        }
        // Example: the first resume brings count to 1 and returns; the second brings it to 2 and
        // may advance, unless onStartAnim has lowered it in between.
        if (count < 2) {
            return;
        }
        if (mViewPager.getCurrentItem() % 2 == 1) {
            return;
        }
        if (mViewPager.isNoScroll()) {
            // 内容页的广告没有数据，主页也不轮播
            return;
        }
        // A new timer is made on each qualifying resume; it moves one page forward and reports the
        // ad size again.
        mTimer = TimerFactory.create();
        mTimer.schedule(500, 0, tick -> {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            PageReporter.reportSize("view_ad_main", "main_create", mAdWidth, mAdHeight);
        });
    }

	/**
	 * Stops the auto-advance timer and dismisses the popup, so neither acts while the fragment is
	 * off screen.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mTimer != null) {
			mTimer.stop();
		}

		if (mPopupWindow != null) {
			try {
				mPopupWindow.dismiss();
				mPopupWindow = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Shows the fix-icon popup once per install: the preference flag is cleared before showing, so
     * a failed show is not retried, and errors are swallowed.
     */
    private void showPopupWindow() {
        try {
            if (PrefsUtil.getBoolean("show_fix_popup", true)) {
                PrefsUtil.putBoolean("show_fix_popup", false);
                mPopupWindow = new PopupWindow(View.inflate(getContext(), R.layout.layout_fix_pop, null),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int right = DimenUtil.dp2px(getContext(), 7);
                int top = DimenUtil.dp2px(getContext(), 70);
                // Anchored at the top end of the window, 7 dp from the edge and 70 dp down, using
                // the fix icon only to find the window.
                mPopupWindow.showAtLocation(mIvRight, Gravity.TOP | Gravity.END, right, top);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on every return to the screen: it may auto-advance to the ad, restarts auto tasks,
     * checks the guide dialogs and refreshes the app widget if needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViewpagerAd();

        // Binds the fix icon to the view lifecycle so it follows this view rather than the
        // fragment instance.
        mIvRight.bindLifecycle(getViewLifecycleOwner());

        mIAutoTaskMgr.start();
        showDialog();

		if (AppWidgetInfoReceiver.needsUpdate(getActivity(), false)) {
            AppWidgetInfoReceiver.update(getActivity());
		}
	}

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_c;
    }

    /**
     * Static, so the resume count is shared by every MainFragment instance and survives fragment
     * recreation.
     */
    public static int count;

    /**
     * Reads two flags on the thread pool in onRun, then decides in onComplete which guide dialog,
     * if any, to show.
     */
    private void showDialog() {

        icmThreadPool.execute(new ThreadTask() {
            @Override
            public void onRun() {
                isFirst = PrefsUtil.getBoolean(KEY_FIRST_USED, false);
                isAppLockGuideOpen = PrefsUtil.getBoolean(KEY_APP_LOCK_OPEN, false);
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // On the first resume of this instance with the app-lock flag unset, the app-lock
                // guide is shown, but only while the fix icon is visible.
                if (mIsFirstOpen) {
                    mIsFirstOpen = false;
                    if (!isAppLockGuideOpen) {
                        if (mGuideAppLockDialog != null && !mGuideAppLockDialog.isShowing()) {
							if (mIvRight != null) {
								if (mIvRight.getVisibility() == View.GONE) {
									// This return leaves onComplete entirely, so the second dialog
									// check below is skipped as well.
									return;
								}
                                mGuideAppLockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        iGuideManager.onDismissGuide();
                                    }
                                });
                                mGuideAppLockDialog.show(true, false, mFixCount);
							}
                        }
                    }
                }

                // The second path runs only when the stored show type is TYPE2 (1); every branch
                // that shows a dialog stores TYPE3 (2), so it happens once.
                if (!isAppLockGuideOpen && PrefsUtil.getInt(KEY_APP_LOCK_CLEAN_SHOW, 0) == KEY_APP_LOCK_CLEAN_SHOW_TYPE2) {
                    // With feature 9 disabled, the antivirus guide is shown instead of the
                    // app-lock guide.
                    if (!ModuleProvider.getInstance().get(FeatureProvider.class).isEnabled(9)) {
                        new GuideAntivirusDialog((AppCompatActivity) getActivity(), true).show(true, false);
                        PrefsUtil.putInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE3);
                        return;
                    }

                    if (mGuideAppLockDialog != null && !mGuideAppLockDialog.isShowing()) {
                        // A missing or hidden fix icon skips the dialog, and the stored type stays
                        // TYPE2 so a later resume can try again.
                        if (mIvRight == null || mIvRight.getVisibility() == View.GONE) {
                            return;
                        }
                        mGuideAppLockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                iGuideManager.onDismissGuide();
                            }
                        });
                        mGuideAppLockDialog.show(true, false, mFixCount);
                        PrefsUtil.putInt(KEY_APP_LOCK_CLEAN_SHOW, KEY_APP_LOCK_CLEAN_SHOW_TYPE3);
                    }
                }
            }
        });
    }


    /**
     * Clicks on the fix icon and the title go through the same permission gate as the clean
     * button.
     */
    @OnClick({R.id.iv_fix, R.id.tv_title})
    public void onViewClicked(View view) {
        requestPermission(view);

    }

    /**
     * The chosen action runs only after PermissionHelper grants and calls onGet, and each granted
     * click is first counted by the click tracker.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(View view) {
        PermissionHelper.request(this, new PermissionHelper.Callback() {
            @Override
            public void onGet(Activity activity) {
                ClickTracker clickTracker = ConfigProvider.getInstance().get(ClickTracker.class);
                clickTracker.onClick();

                // The clicked view's id selects the target screen; ids not listed do nothing
                // beyond the click count.
                switch (view.getId()) {
                    case R.id.iv_inside_circle: {

                        StatReporter.reportJunk();
                        // When isUnderProtection(0) is true, the course animation with index 0
                        // opens instead of the junk clean screen.
                        if (isUnderProtection(0)) {
                            gotoCourseAnimActivity(0, "main");
                            return;
                        }
                        JunkCleanActivity.start(getActivity(), "main");
                        break;
                    }
                    case R.id.fl_1:
                        StatReporter.reportBoost();
                        goActivity(BoostActivity.class, "main");
                        break;
                    case R.id.fl_2:
                        StatReporter.reportDeepClean();
                        // Deep clean likewise yields to the course animation with index 4 when
                        // isUnderProtection(4) is true.
                        if (isUnderProtection(4)) {
                            gotoCourseAnimActivity(4);
                            return;
                        }
                        goActivity(DeepCleanActivity.class, "main");
                        break;
                    case R.id.fl_3:
                        StatReporter.reportCourse3();
                        CourseAnimActivity.start(getActivity(), 3, "main");
                        break;
                    case R.id.fl_4:
                        StatReporter.reportCourse2();
                        CourseAnimActivity.start(getActivity(), 2, "main");
                        break;
                    case R.id.fl_5:
                        StatReporter.reportWeChat();
                        WeChatCleanActivity.start(getActivity(), "main");
                        break;
                    case R.id.fl_6: {
                        StatReporter.reportSecurity();
                        Intent intent = new Intent(getActivity(), SecurityScanActivity.class);
                        intent.putExtra("from", "main");
                        startActivity(intent);
                        break;
                    }
                    // The fix icon handles its own click once permission is granted.
                    case R.id.iv_fix:
                        mIvRight.handleClick();
                        break;
                    case R.id.tv_title:
                        // Only a HomeActivity host is told about title clicks; any other host
                        // ignores them.
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).onTitleClicked();
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Serves the two fixed pages; the same two view instances are added and removed rather than
     * rebuilt, so each is in the pager at most once.
     */
    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Page 0 is the clean view and page 1 the ad wrapper; any other position would also
            // map to the ad wrapper.
            View view = (position == 0) ? mViewClean : mRelativeLayout;
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same instance that instantiateItem added for that position, which lets
            // the view be re-added later.
            container.removeView((position == 0) ? mViewClean : mRelativeLayout);
        }
    }

}
