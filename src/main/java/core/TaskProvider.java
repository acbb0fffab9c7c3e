/*
 * One shared TaskProvider registry, created with the class and reached through getInstance.
 */
package core;

public class TaskProvider extends ModuleProvider {
    private static final TaskProvider INSTANCE = new TaskProvider();

    public static TaskProvider getInstance() {
        return INSTANCE;
    }
}
