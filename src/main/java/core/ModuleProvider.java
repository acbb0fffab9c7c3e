package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A registry of one instance per class, made on first request: a (Context) constructor gets the
 * application context, else the no-arg one is used. The other providers are registries of their
 * own built on this one; all of them belong to the application that init was given.
 */
public class ModuleProvider {
    private static final List<ModuleProvider> REGISTRIES = new ArrayList<>();
    private static final ModuleProvider INSTANCE = new ModuleProvider();
    private static Context appContext;
    private final Map<Class<?>, Object> instances = new HashMap<>();

    protected ModuleProvider() {
        synchronized (REGISTRIES) {
            REGISTRIES.add(this);
        }
    }

    public static ModuleProvider getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; a new application starts every registry afresh. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (REGISTRIES) {
            if (app == appContext) {
                return;
            }
            appContext = app;
            for (ModuleProvider registry : REGISTRIES) {
                synchronized (registry) {
                    registry.instances.clear();
                }
            }
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public synchronized <T> T get(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            instance = create(cls);
            instances.put(cls, instance);
        }
        return cls.cast(instance);
    }

    private static Object create(Class<?> cls) {
        try {
            try {
                return cls.getConstructor(Context.class).newInstance(appContext);
            } catch (NoSuchMethodException e) {
                return cls.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
