/*
 * One shared ConfigProvider registry, created with the class and reached through getInstance.
 */
package core;

public class ConfigProvider extends ModuleProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }
}
