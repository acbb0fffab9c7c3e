/*
 * One shared PageProvider registry, created with the class and reached through getInstance.
 */
package core;

public class PageProvider extends ModuleProvider {
    private static final PageProvider INSTANCE = new PageProvider();

    public static PageProvider getInstance() {
        return INSTANCE;
    }
}
