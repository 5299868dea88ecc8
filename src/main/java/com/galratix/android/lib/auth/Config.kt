package com.galratix.android.lib.auth

// 設定として保持する情報をデータクラスとして定義する
data class Config @JvmOverloads constructor(
    // 必須項目
    val clientID: String,
    val clientSecret: String,
    val redirectUri: String,
    val secretKey: String,
    val appPackageName: String,
    val resumeLoginClassName: String,

    // 以下はデフォルト値を設定し、必要な場合のみ変更可能にする
    val connectionTimeoutMills: Int = 10_000, // 10秒
    val readTimeoutMills: Int = 10_000, // 10秒
    val isIgnoreSSL: Boolean = false, // デフォルトはSSL検証を無効にしない
    val extendTokenAutomatically: Boolean = true, // デフォルトで有効化
    val webPageOptionList: List<WebPageOption>? = null // デフォルト値はnull
)
