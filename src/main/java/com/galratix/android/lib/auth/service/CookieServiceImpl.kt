/*
 * Manages the WebView cookie store for four fixed host URLs: setDMMSession writes a secure secid
 * cookie for each, and renewalCookie reads each host's cookies, wipes the whole store, then writes
 * back only the pairs that are not session or login related. Below Lollipop each change sits
 * between startSync and sync on the CookieSyncManager singleton; from Lollipop on,
 * CookieManager.flush persists it.
 */
package com.galratix.android.lib.auth.service

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.galratix.android.lib.auth.model.SessionID

/**
 * Implementation of [CookieService].
 */

internal class CookieServiceImpl(private val context: Context) : CookieService {

    companion object {
        private val TAG = CookieServiceImpl::class.java.simpleName
        private const val DMM_WWW_URL = "https://www.galratix.com"
        private const val DMM_JP_WWW_URL = "https://www.dmm.co.jp"
        private const val DMM_ACCOUNTS_URL = "https://accounts.galratix.com"
        private const val DMM_JP_ACCOUNTS_URL = "https://accounts.dmm.co.jp"
        /**
         * The %s is filled with the secure ID; the domain attribute shares the cookie with
         * subdomains, and secure limits sending it to HTTPS.
         */
        private const val SECID_COOKIE_FORMAT = "secid=%s; domain=.galratix.com; secure"
        private const val SECID_COOKIE_FORMAT_JP = "secid=%s; domain=.dmm.co.jp; secure"
        private const val SECID_PREFIX = "secid="
        private const val LOGIN_ID2_PREFIX = "login_id2="
        private const val ALTHASH_PREFIX = "althash="
        private const val HAS_ALTHASH_PREFIX = "has_althash="
        /**
         * Prefixes are tested with contains, so the trailing = matters: INT_SESID= does not match
         * INT_SESID_SECURE=abc, hence its own entry, while has_althash=1 is already caught by
         * althash=.
         */
        private const val INT_SESID_PREFIX = "INT_SESID="
        private const val INT_SESID_SECURE_PREFIX = "INT_SESID_SECURE="
        private const val LOGIN_SESSION_ID_PREFIX = "login_session_id="
        private const val LOGIN_SECURE_ID_PREFIX = "login_secure_id="
    }

    /**
     * Deletes every cookie in the store, not only those of the four hosts; the Lollipop path
     * passes no callback, so nothing waits for removal before flush.
     */
    private fun clearAllCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieSyncMngr.sync()
        } else {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
    }

    /**
     * Does nothing on Lollipop and later; below it, expired cookies are dropped before
     * renewalCookie reads the hosts.
     */
    private fun removeExpiredCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeExpiredCookie()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Sets each cookie of [cookie] again for [domain], leaving out session and login related ones.
     */
    private fun setFilteredCookies(cookie: String, domain: String) {
        // An empty string skips everything, including the flush.
        if (cookie.isNotEmpty()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val cookieSyncMngr =
                    CookieSyncManager.createInstance(context)
                cookieSyncMngr.startSync()
            }
            val cookieManager = CookieManager.getInstance()
            // getCookie gives text like secid=x; lang=ja; INT_SESID=y, which splits into secid=x,
            // then lang=ja and INT_SESID=y each with a leading space; only the lang=ja piece,
            // space kept, survives the filter.
            cookie
                .split(";".toRegex())
                .filterNot {
                    it.contains(SECID_PREFIX) || it.contains(LOGIN_ID2_PREFIX) || it.contains(ALTHASH_PREFIX) || it.contains(HAS_ALTHASH_PREFIX) || it.contains(INT_SESID_PREFIX) || it.contains(INT_SESID_SECURE_PREFIX) || it.contains(
                        LOGIN_SESSION_ID_PREFIX
                    ) || it.contains(
                        LOGIN_SECURE_ID_PREFIX
                    )
                }
                .onEach {
                    // Only name=value is written back, with no domain, path or expiry, so each
                    // restored pair becomes a session cookie for this URL's host.
                    cookieManager.setCookie(domain, it)
                }
            // createInstance hands back the same singleton as before, so this sync completes the
            // startSync above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val cookieSyncMngr =
                    CookieSyncManager.createInstance(context)
                cookieSyncMngr.sync()
            } else {
                cookieManager.flush()
            }
        }
    }

    /**
     * Cookies of any host other than the four are lost in the global clear and not restored.
     */
    override fun renewalCookie() {
        removeExpiredCookies()
        val dmmWwwCookie = CookieManager.getInstance().getCookie(DMM_WWW_URL)
        val dmmAccountsCookie = CookieManager.getInstance().getCookie(DMM_ACCOUNTS_URL)
        val dmmJpWwwCookie = CookieManager.getInstance().getCookie(DMM_JP_WWW_URL)
        val dmmJpAccountsCookie = CookieManager.getInstance().getCookie(DMM_JP_ACCOUNTS_URL)
        // Must follow the four reads, since after it getCookie has nothing left to return.
        clearAllCookies()
        // A null read means the host had no cookies, so nothing is written for it.
        dmmWwwCookie?.let { setFilteredCookies(it, DMM_WWW_URL) }
        dmmAccountsCookie?.let { setFilteredCookies(it, DMM_ACCOUNTS_URL) }
        dmmJpWwwCookie?.let { setFilteredCookies(it, DMM_JP_WWW_URL) }
        dmmJpAccountsCookie?.let { setFilteredCookies(it, DMM_JP_ACCOUNTS_URL) }
    }

    /**
     * Adds a secid cookie holding sessionID.secureId on all four hosts and leaves other cookies in
     * place.
     */
    override fun setDMMSession(sessionID: SessionID) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The .galratix.com format is used for both .com hosts and the .dmm.co.jp format for the .co.jp
        // hosts, so the domain attribute always matches the URL.
        cookieManager.setCookie(
            DMM_WWW_URL,
            String.format(SECID_COOKIE_FORMAT, sessionID.secureId)
        )
        cookieManager.setCookie(
            DMM_ACCOUNTS_URL,
            String.format(SECID_COOKIE_FORMAT, sessionID.secureId)
        )
        cookieManager.setCookie(
            DMM_JP_WWW_URL,
            String.format(SECID_COOKIE_FORMAT_JP, sessionID.secureId)
        )
        cookieManager.setCookie(
            DMM_JP_ACCOUNTS_URL,
            String.format(SECID_COOKIE_FORMAT_JP, sessionID.secureId)
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(context)
            cookieSyncMngr.sync()
        } else {
            cookieManager.flush()
        }
    }

    override fun showLog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val cookieSyncMngr =
                CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
        }
        // getCookie yields null for a host without cookies, which the templates below render as
        // the text null.
        val dmmWwwCookie = CookieManager.getInstance().getCookie(DMM_WWW_URL)
        val dmmAccountsCookie = CookieManager.getInstance().getCookie(DMM_ACCOUNTS_URL)
        val dmmJpWwwCookie = CookieManager.getInstance().getCookie(DMM_JP_WWW_URL)
        val dmmJpAccountsCookie = CookieManager.getInstance().getCookie(DMM_JP_ACCOUNTS_URL)
        val wwwCookieLog = "www.galratix.com Cookie:$dmmWwwCookie"
        val accountsCookieLog = "accounts.galratix.com Cookie:$dmmAccountsCookie"
        val wwwJpCookieLog = "www.dmm.co.jp Cookie:$dmmJpWwwCookie"
        val accountsJpCookieLog = "accounts.dmm.co.jp Cookie:$dmmJpAccountsCookie"

    }
}
