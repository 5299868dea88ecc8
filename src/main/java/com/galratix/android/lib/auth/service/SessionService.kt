/*
 * Contract for reading the stored session and for requesting a new one, with results reported
 * through a listener.
 */
package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.model.SessionID

interface SessionService {
    fun getSessionID(): SessionID?
    fun issueSessionID(userId: String, accessToken: String, listener: SessionEventListener?)
}
