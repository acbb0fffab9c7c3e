/*
 * Bundles what a config fetch needs: the application, an AppConfig and a HeaderInfo built from it
 * and the app id, a main-thread Handler, and a SessionHelper that callers assign.
 */
package app.sync;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import core.ConfigProvider;
import core.RemoteConfig;

/** What the config fetch runs in: the app, its config and header, and the main thread. */
public class SessionContext {
    public final Application application;
    public final AppConfig config;
    public final HeaderInfo headerInfo;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The constructor leaves this null until a caller sets it.
     */
    public SessionHelper sessionHelper;

    public SessionContext(Application application, String appId) {
        this.application = application;
        config = new AppConfig(application);
        headerInfo = new HeaderInfo(application, appId);
    }

    public UriConfig getUriConfig() {
        // The host is read on each call, so a changed server config applies at once; the address
        // is plain http with the /log_settings path.
        return new UriConfig("http://" + ConfigProvider.getInstance().get(RemoteConfig.class)
                .getServerConfig().getHost() + "/log_settings");
    }

    public static class UriConfig {
        private final String configUri;

        public UriConfig(String configUri) {
            this.configUri = configUri;
        }

        public String getConfigUri() {
            return configUri;
        }
    }
}
