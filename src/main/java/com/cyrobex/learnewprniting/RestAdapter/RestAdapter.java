package com.cyrobex.learnewprniting.RestAdapter;

/**
 * Builds the Retrofit adapter for the app's server. Its address is the system property
 * "server.url", by default a server on this machine.
 */
public class RestAdapter {

    /**
     * A new adapter on each call; without "server.url", localhost means the device itself.
     */
    public static retrofit.RestAdapter getRestAdapter() {
        return new retrofit.RestAdapter.Builder()
                .setEndpoint(System.getProperty("server.url", "http://localhost:8080"))
                .build();
    }
}
