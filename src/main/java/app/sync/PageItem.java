/*
 * An empty class with no fields or methods.
 */
package app.sync;

public class PageItem {
}
