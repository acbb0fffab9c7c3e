/*
 * One shared ServiceProvider registry, created with the class and reached through getInstance.
 */
package core;

public class ServiceProvider extends ModuleProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }
}
