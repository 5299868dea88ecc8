/*
 * Receives Firebase Cloud Messaging callbacks: each refreshed registration token is saved through
 * DbLocal, and each incoming message is logged and then shown as a system notification. The
 * notification is built only from the message's data map, reading title, body, id, url, link,
 * image and badge. The id, url and link values ride in an intent that reopens FirstActivity when
 * the notification is tapped. On Android O and later a high-importance channel is registered
 * before every notify call, and registering an existing channel id again does not create a
 * duplicate.
 */
package vn.seldevia.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import vn.seldevia.R
import vn.seldevia.data.DbLocal
import vn.seldevia.ui.first.FirstActivity

class AppFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "AppMessagingService"
        private const val MESSAGE_KEY = "message"

        private const val CHANNEL_ID = "dmmcare-repro"
        private const val CHANNEL_NAME = "SeldeVia push notification channel"
        private const val CHANNEL_DESCRIPTION = ""
    }


    /**
     * The annotation only silences the API-level lint check; the real guard is the SDK_INT test in
     * showNotification.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        channel.description = CHANNEL_DESCRIPTION
        channel.setShowBadge(true)

        //Get an instance of NotificationManager//
        val notificationManager = getSystemService (Context.NOTIFICATION_SERVICE ) as NotificationManager
        // Register the channel with the system
        notificationManager.createNotificationChannel(channel)
    }

    private fun logMessage(remoteMessage: RemoteMessage) {

        val stringBuilder = StringBuilder()
                .append("From : " + remoteMessage.from)
                .append("  \nTo : " + remoteMessage.to)
                .append(" + \nMessageId : " + remoteMessage.messageId)
                .append(" \nMessageType : " + remoteMessage.messageType)

        // Entries are numbered from 0, so a data map {title=Hi} logs "key0=title" and "value0=Hi".
        for ((index, entry) in remoteMessage.data.entries.withIndex()) {
            stringBuilder.append("\nkey").append(index).append("=").append(entry.key)
            stringBuilder.append("\nvalue").append(index).append("=").append(entry.value)
        }

        Timber.tag(TAG).d(stringBuilder.toString())
    }

    private fun showNotification(remoteMessage: RemoteMessage) {

        // This hash is both the notification id and the PendingIntent request code. Messages
        // without an id all use 0, so each one replaces the notification shown before it.
        val notificationID = remoteMessage.messageId?.hashCode() ?: 0

        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val id = remoteMessage.data["id"]
        val url = remoteMessage.data["url"]
        val image = remoteMessage.data["image"] ?: ""
        var badgeNum = 0
        // The badge is parsed only when the key is present; otherwise the notification count stays
        // 0.
        if(remoteMessage.data["badge"] != null){
            val badge = remoteMessage.data["badge"]
            badgeNum = Integer.parseInt(badge)
        }
        // A missing link is passed on to FirstActivity as "1".
        val link = remoteMessage.data["link"] ?: "1"

        val intent = FirstActivity.createIntent(this)

        intent.putExtra("id", id)
        intent.putExtra("url", url)
        intent.putExtra("link", link)
        // If FirstActivity is already in the task, the activities above it are finished rather
        // than a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The notification id is the request code, so each notification keeps its own extras.
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        val pendingIntent = PendingIntent.getActivity(this, notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val channelTitle = this.getString(R.string.app_name)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The app name is given here as the channel id, but on O and later setChannelId below
        // replaces it with CHANNEL_ID.
        val notificationBuilder = NotificationCompat.Builder(this, channelTitle)
            .setSmallIcon(R.drawable.ic_stat_icon_notice_android)
            .setColor(ContextCompat.getColor(this, R.color.main_bg_notification))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setNumber(badgeNum)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setCategory("SeldeVia")
            .setShowWhen(true)

        if (image.isNotEmpty()) {
            try {
                // get() blocks until Glide finishes loading; FirebaseMessagingService runs
                // onMessageReceived off the main thread.
                val future = Glide.with(this).load(image).submit()
                val loadedImage = future.get()
                // A load failure, or a drawable that is not a BitmapDrawable, lands in the catch
                // block, so the notification is still posted without a large icon.
                val attachDrawable = loadedImage as BitmapDrawable
                val loadedBitmap = attachDrawable.bitmap
                notificationBuilder.setLargeIcon(loadedBitmap)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            notificationBuilder.setChannelId(CHANNEL_ID)
        }

        // Posting with an id that is already showing updates that notification in place instead of
        // adding a second one.
        notificationManager.notify(notificationID, notificationBuilder.build())
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The token is stored locally only; nothing is sent over the network here.
        sendRegistrationToServer(newToken)
    }

    private fun sendRegistrationToServer(token: String) {
        Timber.d("DMM sendRegistrationToServer:: $token")
        val dbLocal = DbLocal(this)
        dbLocal.saveDeviceToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("DMM onMessageReceived:: ${remoteMessage.data}   ${remoteMessage.messageId}",)
        // message info
        logMessage(remoteMessage)
        // show notification
        showNotification(remoteMessage)
    }
}
