/*
 * Undoes per-process setup left by an earlier test's Application, then lets App start as usual.
 */
package vn.seldevia

import com.galratix.android.lib.auth.service.ConfigService
import timber.log.Timber

/**
 * Robolectric runs this in place of App (its Test-prefixed name) in every test, and makes a new
 * Application for each test in the same JVM: what App sets up once per process is undone first.
 */
class TestApp : App() {
    override fun onCreate() {
        // Runs first, so App's startup finds the private config field on ConfigService null.
        ConfigService::class.java.getDeclaredField("config").apply { isAccessible = true }.set(ConfigService, null)
        Timber.uprootAll()
        super.onCreate()
    }
}
