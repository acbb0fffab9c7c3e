/*
 * Runs a subclass's fetchConfig no more often than its interval allows, and only while the
 * subclass reports itself enabled.
 */
package app.sync;

import org.json.JSONException;

/** A config task that runs fetchConfig when it is enabled and its interval has passed. */
public abstract class BaseConfigTask implements Runnable {
    public final SessionContext sessionContext;
    public long lastRunTime;

    public BaseConfigTask(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public abstract String getName();

    public abstract long[] getWorkerIds();

    public abstract boolean fetchConfig() throws JSONException;

    public abstract boolean isEnabled();

    public abstract long getFetchInterval();

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // With a 60000 ms interval and lastRunTime 1000, a run at 30000 returns early because
        // 29000 < 60000.
        if (!isEnabled() || now - lastRunTime < getFetchInterval()) {
            return;
        }
        try {
            if (fetchConfig()) {
                // Only a true result stamps the time, so a false result or a JSONException lets
                // the next run try again.
                lastRunTime = now;
            }
        } catch (JSONException e) {
            AppLogger.debug(getName() + " failed", e);
        }
    }
}
