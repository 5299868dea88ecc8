/*
 * Web page options whose key is always "parts"; only the value differs.
 */
package com.galratix.android.lib.auth

enum class WebPageOption(val key: String = "parts", val value: String) {
    SNS_AUTH_LINK(value = "snslogin"),
    MEMBER_REGISTRATION_LINK(value = "regist");
}
