package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's GetApps install-referrer library (not served), which
 * AppsFlyer's SDK implements and the JVM must find to load it. The library's client is not here,
 * so AppsFlyer's own check finds no GetApps store and never connects.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
