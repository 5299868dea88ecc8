/*
 * String keys used to read notification fields such as title, body, badge, URL, link, image and
 * id, plus a key for the device token.
 */
package vn.seldevia

// Notification keys

object NotifyKey {

    const val KEY_NOTIFICATION_START_MAIN = "notification_open"
    const val KEY_NOTIFICATION_TITLE = "title"
    const val KEY_NOTIFICATION_BODY = "body"
    const val KEY_NOTIFICATION_BADGE = "badge"
    const val KEY_NOTIFICATION_URL = "url"
    const val KEY_NOTIFICATION_LINK = "link"
    const val KEY_NOTIFICATION_IMAGE_URL = "image"
    const val KEY_NOTIFICATION_ID = "id"
    const val KEY_NOTIFICATION_DEVICE_TOKEN = "key_notification_device_token"

}
