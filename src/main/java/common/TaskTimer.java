/*
 * Runs a tick callback on the main thread after a delay, then again every period. Each schedule
 * call first cancels any pending run through stop, so a new schedule replaces the old one. Ticks
 * are numbered from 0.
 */
package common;

import android.os.Handler;
import android.os.Looper;

/** Ticks on the main thread after a delay, then every period when it is positive. */
public class TaskTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable next;

    public void schedule(long delay, long period, Tick tick) {
        stop();
        next = new Runnable() {
            // Counts this schedule's ticks; each new schedule starts again at 0.
            private long count;

            @Override
            public void run() {
                tick.onTick(count++);
                // The next == this check stops a run that was replaced or stopped from posting
                // itself again. A period of zero or less gives a single tick.
                if (period > 0 && next == this) {
                    handler.postDelayed(this, period);
                }
            }
        };
        handler.postDelayed(next, delay);
    }

    public void stop() {
        if (next != null) {
            handler.removeCallbacks(next);
            next = null;
        }
    }

    public interface Tick {
        void onTick(long tick);
    }
}
