/*
 * Holds one shared ServiceLocator registry. It is created when the class loads, so it joins
 * ModuleProvider's registry list at that point.
 */
package common;

import core.ModuleProvider;

public class ServiceLocator extends ModuleProvider {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }
}
