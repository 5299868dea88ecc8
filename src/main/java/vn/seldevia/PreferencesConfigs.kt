package vn.seldevia

object PreferencesConfigs {
    // For store pref
    const val DATA_STORE_USER = "seldevia_user_prefs"

    /**
     * Bumping this name starts from an empty store.
     */
    const val STORE_NAME = "seldevia_ver1"

    // Key save uuid
    const val UUID_ANDROID = "dmm_uuid_android"

    // Change api test
    const val CHANGE_API_TEST = "change_api_test"
    // Change domain test
    const val CHANGE_DOMAIN_TEST = "change_domain_test"

    //App Token
    const val KEY_TOKEN_USER = "key_token_user"

    //time reload
    const val TIME_RELOAD_ONRESUME = "time_reload_onresume"

    //Enable/disable terms
    const val IS_ENABLE_TERMS = "is_enable_terms"

    //Payment Type
    const val CODE_PAYMENT_TYPE = "code_payment_type"

    //KEY PUSH
    const val PUSH_SETTING = "push_setting"

    /**
     * Holds one of the LoginMode values.
     */
    const val LOGIN_MODE = "login_mode"

    //KEY PURCHASE RUNNING
    const val KEY_PURCHASE_RUNNING = "key_purchase_running"

    //KEY FIRST RUN
    const val KEY_FIRST_RUN = "first_run"

    //KEY SHOW TUTORIAL
    const val SHOW_TUTORIAL = "show_tutorial"
}
