package stubs.start

/**
 * Steps that act on the home screen's page (log in, buy, bridge calls), by name: `Start <name>`.
 * Each gets the running [Session].
 */
val pageSteps: Map<String, (Session) -> Unit> = mapOf(
    // the home screen (HomeSteps.kt): the login-mode dialog's UUID login, SDK login and sign-up
    "uuid" to ::loginByUuid,
    "sdk" to { s -> loginWithSdk(s) },
    "signup" to { s -> loginWithSdk(s, vn.seldevia.R.id.btn_register_with_dmm) },
    // after a login: the next start, the page's logout, its bridge calls, a page error, pull to refresh
    "relaunch" to ::relaunch,
    "logout" to ::logoutFromPage,
    "bridge" to ::bridgeCalls,
    "pageerror" to ::pageError,
    "refresh" to ::pullToRefresh,
    // a purchase from the page (no store here: billing unavailable), and the retry worker
    "buy" to ::buy,
    "retry" to ::retryWorker,
)
