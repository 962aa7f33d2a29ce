package unnamed;

/**
 * The server addresses the app talks to. Each call site keeps its built-in address as the default;
 * the system properties synelor.baseUrl (the HTTP API base, e.g. http://127.0.0.1:8080/api/) and
 * synelor.wsUrl (the base of the walk-mode socket URL, e.g. ws://127.0.0.1:8788; the app appends
 * /api/ws) point the app at another server.
 */
public final class Endpoints {
    private Endpoints() {
    }

    /**
     * The API base URL: the setting when given, else the default. Where the default has no trailing slash the
     * setting's is dropped; where it has one the setting is used as given, so the Retrofit base keeps its own check.
     */
    public static String baseUrl(String defaultUrl) {
        String setting = System.getProperty("synelor.baseUrl");
        if (setting == null || setting.isEmpty()) {
            return defaultUrl;
        }
        String bare = setting.endsWith("/") ? setting.substring(0, setting.length() - 1) : setting;
        return defaultUrl.endsWith("/") ? setting : bare;
    }

    /** The base of the walk-mode socket URL: the setting when given, else the default. */
    public static String wsUrl(String defaultUrl) {
        String setting = System.getProperty("synelor.wsUrl");
        return setting == null || setting.isEmpty() ? defaultUrl : setting;
    }
}
