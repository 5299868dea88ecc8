/*
 * Build constants read across the app, kept as compile-time consts, so checks such as if
 * (BuildConfig.DEBUG) are decided when compiling.
 */
package vn.seldevia

/**
 * The build's settings (what the Android build would generate), as plain values.
 */
object BuildConfig {
    /**
     * True here, so App and FirstActivity take their debug-only branches.
     */
    const val DEBUG = true
    const val APPLICATION_ID = "vn.seldevia"

    // The app's REST API (ApiClient's paths are relative to it) and the game's pages
    const val API_DOMAIN = "https://api.game.example/api/"
    const val WEB_DOMAIN = "https://game.example/"

    // Account SDK (DMMAuthSDK.init)
    const val DMM_CLIENT_ID = "seldevia-android"
    const val DMM_CLIENT_SECRET = "seldevia-android-secret"
    const val DMM_REDIRECT_URI = "seldevia://auth/callback"
    const val DMM_SECRET_KEY = "seldevia-id-token-signing-key-0123456789abcdef0123456789abcdef"

    // AppsFlyer
    const val APPSFLYER_DEV_KEY = "seldevia-appsflyer-dev-key"
}
