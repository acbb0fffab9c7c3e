/*
 * Keeps a list of ModuleProvider registries with no duplicates. contains uses equals, which
 * ModuleProvider does not override, so each instance appears once.
 */
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProviderRegistry {
    public static final List<ModuleProvider> PROVIDERS = new CopyOnWriteArrayList<>();

    public static void register(ModuleProvider provider) {
        if (!PROVIDERS.contains(provider)) {
            PROVIDERS.add(provider);
        }
    }
}
