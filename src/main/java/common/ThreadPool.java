/*
 * Runs a task's onRun on a cached worker pool, then posts its onComplete to the main thread after
 * onRun returns.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void execute(ThreadTask task) {
        executor.execute(() -> {
            task.onRun();
            // This is reached only if onRun returns normally; a throw skips onComplete.
            main.post(task::onComplete);
        });
    }
}
