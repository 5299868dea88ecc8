/*
 * Suspends while the token is written to the user data store, so it can only be called from a
 * coroutine.
 */
package vn.seldevia.ui.main

import android.content.Context
import vn.seldevia.data.UserManager

/**
 * Keeps the login token (with its "Bearer " prefix; empty after a logout) for the next start.
 */
internal suspend fun persistLoginToken(context: Context, token: String) {
    UserManager(UserManager.dataStore(context)).storeUser(token)
}
