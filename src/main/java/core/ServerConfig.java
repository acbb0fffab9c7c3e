/*
 * Holds the fixed settings for reaching the config server: whether to fetch at all, the host, and
 * the channel, campaign and product that RemoteConfig sends as query parameters.
 */
package core;

public class ServerConfig {
    public final boolean enabled;
    public final String host;
    public final String appSecret;
    public final String channel;
    public final String campaign;
    public final String product;
    public final boolean debug;

    public ServerConfig(boolean enabled, String host, String appSecret, String channel, String campaign,
                        String product, boolean debug) {
        this.enabled = enabled;
        this.host = host;
        this.appSecret = appSecret;
        this.channel = channel;
        this.campaign = campaign;
        this.product = product;
        this.debug = debug;
    }

    /** The JVM system property server.host points runs and tests at this machine. */
    public String getHost() {
        return System.getProperty("server.host", host);
    }
}
