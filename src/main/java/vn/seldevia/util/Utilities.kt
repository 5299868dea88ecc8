/*
 * Keeps a persistent random device id, cached in deviceId, and forwards a user id to AppsFlyer and
 * AnalyticsTracker; reading deviceId before generalInit throws, because it is lateinit.
 */
package vn.seldevia.util

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.UUID
import vn.seldevia.AnalyticsTracker
import vn.seldevia.data.DbLocal

object Utilities {
    lateinit var deviceId: String

    fun generalInit(context: Context) {
        if (DbLocal(context).getUUIDAndroid().isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            DbLocal(context).saveUUIDAndroid(uuid)
        }
        deviceId = DbLocal(context).getUUIDAndroid()
    }

    fun setUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        AnalyticsTracker.setUserId(userId)
    }
}
