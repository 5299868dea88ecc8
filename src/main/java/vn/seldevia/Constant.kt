/*
 * Top-level compile-time constants shared across the app: storage and extra keys, billing request
 * codes, durations, fixed links and page paths.
 */
package vn.seldevia

const val KEY_DEVICE_ID = "device_id"
const val KEY_VERSION_CODE = "version_code"
const val PLATFORM_ANDROID_KEY = "platform"
const val PLATFORM_ANDROID_VALUE = "2"
/**
 * Ends with a space, so a token appended directly after it forms an authorization value.
 */
const val KEY_BEARER = "Bearer "

const val KEY_LOGIN_WITH_DMM = "login_with_dmm"
const val KEY_USER_ID = "user_id"
const val TOKEN_LOGIN_APP = "token_login_app"
const val NOTIFICATION_LINK_URL = "6"

const val LOADING_DURATION_ANIMATION = 500L
const val TIME_RECHECK_MAINTENANCE = 10000L

const val KEY_WRITE_LOCALSTORAGE = "write_local_storage"
const val LINK_TERMS_DMM = "https://terms.example/service/"
const val LINK_TWITTER_DMM = "https://twitter.com/example_account"

/**
 * A Float, so it compares directly against float measurements without conversion.
 */
const val HEIGHT_CHECK_KEYBOARD_OPEN = 50f
const val BLANK_PAGE = "about:blank"
const val TUTORIAL_URL = "tutorial/index.html"
const val PLAY_PAGE = "play/"
const val KEY_SHARED_PREFERENCES = "my_shared_preferences"

// api costants
const val BILLING_REQUEST_CODE_CONSUME_PURCHASED = 100
/**
 * With the consume code above, the four billing request codes are distinct multiples of 100, so
 * any new code must not reuse one of them.
 */
const val BILLING_REQUEST_CODE_SEND_PURCHASED_ITEM = 200
const val BILLING_REQUEST_CODE_SEND_PREV_PURCHASED_ITEM = 300
const val BILLING_REQUEST_CODE_SEND_PREV_PURCHASED_ALL_ITEM = 400

const val BILLING_REQUEST_KEY = "billing_request_key"
/**
 * Keys for storing a pending purchase's token, order, ids, retry count, popup flag and login
 * token.
 */
const val BILLING_PURCHASED_TOKEN_KEY = "billing_purchased_token_key"
const val BILLING_PURCHASED_ORDER_ID = "billing_purchased_order_id"
const val BILLING_PURCHASED_ID_KEY = "billing_purchased_id_key"
const val BILLING_PRODUCT_ID = "billing_product_id"
const val BILLING_PURCHASED_RETRY_COUNT = "billing_purchased_retry_count"
const val BILLING_PURCHASED_SHOW_POPUP = "billing_purchased_show_popup"
const val BILLING_PURCHASED_TOKEN_USER_LOGIN = "billing_purchased_token_user_login"

const val BILLING_RETRY_SECOND = 30
