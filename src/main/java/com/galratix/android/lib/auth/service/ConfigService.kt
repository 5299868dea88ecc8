/*
 * Holds one Config for the process: initConfig stores it once and throws on any later call, and
 * getConfig throws until then.
 */
package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.Config

internal object ConfigService {

    private var config: Config? = null

    fun getConfig(): Config {
        return config ?: throw IllegalStateException("Config is not initialized. Make sure to call DmmAuthSdk.init(Config) first.")
    }

    fun initConfig(config: Config) {
        if (this.config != null) {
            throw IllegalStateException("Config is already initialized.")
        }
        this.config = config
    }
}
