/*
 * Picks the base URL once, when the class is initialized, from the ru.cyvovik.launcher.port system
 * property.
 */
package ru.cyvovik.launcher.config;

/**
 * Server endpoint based on port.
 */
public final class ServerEndpoint {

    private  static Integer port;
    private static String baseUrl;

    static {
        var portProperty = System.getProperty("ru.cyvovik.launcher.port");
        port = null;
        if (portProperty != null) {
            // A non-numeric value throws NumberFormatException here, which makes the class fail to
            // initialize.
            port = Integer.parseInt(portProperty);
        }
        baseUrl = port != null ? "http://localhost:" + port : "https://api.example/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
