/*
 * Fetches a JSON config over HTTP from the host in its ServerConfig and keeps the last good answer
 * for getConfigJson. setServerConfig must run before fetch. fetch blocks on the network for up to
 * its timeouts, so it runs off the main thread, as in BaseApplication.
 */
package core;

import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** The config that the app's server gives at start. */
public class RemoteConfig {
    private ServerConfig serverConfig;
    /**
     * Volatile because the worker thread writes it and other threads read it.
     */
    private volatile JSONObject configJson;
    private volatile boolean activated;

    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    /** Records the user's first action; the next request says so. */
    public void setActivated(boolean activated) {
        // OR-ing keeps the flag set once it is true; a later false does not clear it.
        this.activated |= activated;
    }

    /** Asks the server for the config; returns it, or null when there is no answer. */
    public JSONObject fetch() {
        // The activated parameter is 1 once setActivated(true) has been called and 0 before.
        String url = Uri.parse("http://" + serverConfig.getHost() + "/config").buildUpon()
                .appendQueryParameter("channel", serverConfig.channel)
                .appendQueryParameter("campaign", serverConfig.campaign)
                .appendQueryParameter("product", serverConfig.product)
                .appendQueryParameter("activated", activated ? "1" : "0")
                .build().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect and read timeouts are 10 seconds each.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                // Any failure lands in the catch and returns null, leaving the previous configJson
                // in place. That includes an error status, a body that is not JSON, or a timeout.
                configJson = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
            return configJson;
        } catch (Exception e) {
            Log.w("RemoteConfig", "no config from " + url, e);
            return null;
        }
    }
}
