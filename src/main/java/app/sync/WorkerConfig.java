/*
 * A shared array of worker ids that starts empty.
 */
package app.sync;

public class WorkerConfig {
    public static long[] workerIds = new long[0];
}
