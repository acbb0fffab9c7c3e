/*
 * Each call returns a new TaskTimer with its own pending run.
 */
package common;

public class TimerFactory {
    public static TaskTimer create() {
        return new TaskTimer();
    }
}
