/*
 * A mutable holder for API settings: a base URL, which HttpApiService passes to Retrofit, plus a
 * map of named URLs, a boot flag and API and app versions. It also has a static lookup of the
 * server address from a system property.
 */
package com.data.http.data.http;

import java.util.HashMap;

public class ApiConfig {

    /**
     * The map is keyed by type name. getUrl returns null for a type that was never put, and
     * putting an existing type replaces its URL.
     */
    private HashMap<String, String> mUrls = new HashMap<>();
    private String mBaseUrl;
    private boolean mBootConfig;
    private int mApiVersion;
    private String mAppVersion;

    /**
     * The one setting that holds the server's address, read from the "imclass.server" system
     * property; runs and tests point it at a stand-in server on 127.0.0.1.
     */
    public static String serverAddress() {
        // When the property is unset, this falls back to a built-in default address.
        return System.getProperty("imclass.server", "https://server.example/majorserverm/");
    }

    public void putUrl(String type, String url) {
        mUrls.put(type, url);
    }

    public String getUrl(String type) {
        return mUrls.get(type);
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public boolean isBootConfig() {
        return mBootConfig;
    }

    public void setBootConfig(boolean bootConfig) {
        mBootConfig = bootConfig;
    }

    public int getApiVersion() {
        return mApiVersion;
    }

    public void setApiVersion(int version) {
        mApiVersion = version;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }
}
