/*
 * Keeps the set of chosen package names both in memory and in preferences, and lists launchable
 * apps for observers. start reads the stored set. scanPackages replaces it with every installed
 * non-system app. selectApp and deselectApp edit the set and save it at once. load queries
 * launcher activities on the shared thread pool, marks each one chosen or not from a copy of the
 * set, and reports to every registered callback on the main thread. observe drops a callback when
 * its owner is destroyed.
 */
package core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import common.PackageCallback;
import common.ThreadPool;
import common.ThreadTask;
import common.ManagerProvider;

import com.quameza.app.bean.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The apps chosen in the app list, kept in preferences. */
public class PackageTask {
    private static final String KEY_CHOSEN = "chosen_packages";
    private final List<PackageCallback> callbacks = new CopyOnWriteArrayList<>();
    private Set<String> chosen = new HashSet<>();

    public void start() {
        // Call this before load or the select methods. Otherwise they work from an empty set, and
        // their save overwrites the stored one.
        chosen = PrefsUtil.getStringSet(KEY_CHOSEN);
    }

    /** On the first open: the installed apps that are not system apps. */
    public void scanPackages(PackageManager pm) {
        Set<String> packages = new HashSet<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Keeps only apps without the FLAG_SYSTEM bit.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        chosen = packages;
        PrefsUtil.putStringSet(KEY_CHOSEN, chosen);
    }

    public void observe(LifecycleOwner owner, PackageCallback callback) {
        callbacks.add(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(callback);
            }
        });
    }

    /** Lists the launchable apps on a worker thread. */
    public void load(PackageManager pm) {
        for (PackageCallback callback : callbacks) {
            // Every current callback hears onLoading(true) on the calling thread before the scan
            // begins.
            callback.onLoading(true);
        }
        // The copy is taken on the calling thread, so select and deselect calls during the scan do
        // not change what the worker reads.
        Set<String> chosenNow = new HashSet<>(chosen);
        ManagerProvider.getInstance().get(ThreadPool.class).execute(new ThreadTask() {
            private final List<AppInfo> apps = new ArrayList<>();

            @Override
            public void onRun() {
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                // An app with several launcher activities gives one AppInfo for each of them.
                for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                    String packageName = info.activityInfo.packageName;
                    apps.add(new AppInfo(packageName, info.loadLabel(pm).toString(), info.loadIcon(pm),
                            chosenNow.contains(packageName)));
                }
            }

            @Override
            public void onComplete() {
                // Callbacks added after load began still receive this result.
                for (PackageCallback callback : callbacks) {
                    callback.onLoaded(apps);
                    // Each callback gets the list first, then onLoading(false).
                    callback.onLoading(false);
                }
            }
        });
    }

    public void selectApp(AppInfo info) {
        chosen.add(info.getPackageName());
        PrefsUtil.putStringSet(KEY_CHOSEN, chosen);
    }

    public void deselectApp(AppInfo info) {
        chosen.remove(info.getPackageName());
        PrefsUtil.putStringSet(KEY_CHOSEN, chosen);
    }
}
