package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.model.SessionID

/**
 * Interface for controlling cookie.
 */

public interface CookieService {
    /**
     * Set DMM session cookie.
     * @param sessionID SessionID whose secure ID is set as cookie.
     */
    public fun setDMMSession(sessionID: SessionID)

    /**
     * Renewal DMM cookie.
     */
    public fun renewalCookie()

    /**
     * Show debug log of cookie.
     */
    public fun showLog()
}
