/*
 * Reads an optional port system property once at class load and derives the scheme from whether it
 * is set.
 */
package ru.cyvovik.launcher.app.core.util.config;

public final class PortConfig {
    private static final Integer port;
    private static final String scheme;

    public static final Integer getPort() {
        return port;
    }

    public static final String getScheme() {
        return scheme;
    }

    static {
        final String property = System.getProperty("ru.cyvovik.launcher.port");
        // A non-numeric value makes parseInt throw, which fails class initialization.
        port = ((property == null) ? null : Integer.parseInt(property));
        // A local server set by port is reached without TLS
        scheme = ((port != null) ? "http" : "https");
    }
}
