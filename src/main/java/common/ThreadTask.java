package common;

/** onRun runs on a worker thread, then onComplete on the main thread. */
public abstract class ThreadTask {
    public abstract void onRun();

    public void onComplete() {
    }
}
