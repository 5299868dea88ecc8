/*
 * Integer codes for notification support: unsupported, off and on.
 */
package vn.seldevia

object NotificationStatus {

    const val UNSUPPORTED = 0
    const val OFF = 1
    const val ON = 2

}
