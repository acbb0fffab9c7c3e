/*
 * Inherits every DisplayUtil helper and adds nothing.
 */
package common;

public class DimenUtil extends DisplayUtil {
}
