/*
 * Builds the library's services by hand, wiring each implementation to its preference store and
 * API client. Every call constructs fresh instances and nothing is cached, so two calls never
 * return the same object and never share an HttpClient or its threads.
 */
package com.galratix.android.lib.auth

import android.content.Context
import com.galratix.android.lib.auth.api.HttpClient
import com.galratix.android.lib.auth.api.openapi.IssueSessionAPIClient
import com.galratix.android.lib.auth.api.openapi.TokenAPIClient
import com.galratix.android.lib.auth.pref.SessionIdPreferences
import com.galratix.android.lib.auth.pref.TokenPreferences
import com.galratix.android.lib.auth.service.CookieService
import com.galratix.android.lib.auth.service.CookieServiceImpl
import com.galratix.android.lib.auth.service.JWTServiceImpl
import com.galratix.android.lib.auth.service.SessionService
import com.galratix.android.lib.auth.service.SessionServiceImpl
import com.galratix.android.lib.auth.service.TokenService
import com.galratix.android.lib.auth.service.TokenServiceImpl

internal object ServiceLocator {

    fun provideCookieService(context: Context): CookieService {
        return CookieServiceImpl(context)
    }

    fun provideTokenService(context: Context): TokenService {
        // The token service gets its own CookieServiceImpl and its own HttpClient, whose default
        // connect count of zero gives an unbounded cached thread pool.
        return TokenServiceImpl(
            TokenPreferences(context),
            JWTServiceImpl(),
            CookieServiceImpl(context),
            TokenAPIClient(HttpClient()),
        )
    }

    fun provideSessionService(context: Context): SessionService {
        return SessionServiceImpl(
            SessionIdPreferences(context),
            IssueSessionAPIClient(HttpClient()),
        )
    }
}
