/*
 * An empty class that declares nothing.
 */
package common;

public class AbTestConfig {
}
