/*
 * An empty generic interface that declares no methods.
 */
package app.sync;

public interface Callback<T> {
}
