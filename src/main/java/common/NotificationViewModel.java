/*
 * Hands delayed, repeating callbacks to a timer made by TimerFactory.create.
 */
package common;

public class NotificationViewModel {
    private final TaskTimer timer = TimerFactory.create();

    public void postDelayed(long delay, long period, TaskTimer.Tick callback) {
        timer.schedule(delay, period, callback);
    }
}
