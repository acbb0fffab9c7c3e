/*
 * Declares start, stop and release callbacks for an implementing component.
 */
package app.sync;

public interface Lifecycle {
    void onStart();

    void onStop();

    void onRelease();
}
