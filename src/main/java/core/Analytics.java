package core;

import android.app.Application;

import app.sync.ConfigFetcher;
import app.sync.SessionContext;

public class Analytics {
    /** Fetches the analytics config in the background when it is due; an empty app id has no header. */
    public static void init(String appId) {
        SessionContext sessionContext = new SessionContext((Application) ModuleProvider.getAppContext(), appId);
        new Thread(new ConfigFetcher(sessionContext), "config-fetcher").start();
    }
}
