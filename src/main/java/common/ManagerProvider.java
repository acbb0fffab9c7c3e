/*
 * One shared ModuleProvider subclass instance, created eagerly when the class loads.
 */
package common;

import core.ModuleProvider;

public class ManagerProvider extends ModuleProvider {
    private static final ManagerProvider INSTANCE = new ManagerProvider();

    public static ManagerProvider getInstance() {
        return INSTANCE;
    }
}
