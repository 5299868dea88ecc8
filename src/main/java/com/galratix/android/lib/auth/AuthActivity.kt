package com.galratix.android.lib.auth

import android.net.Uri
import com.galratix.android.lib.auth.service.ConfigService

/**
 * Builds the start URL for the web login or sign-up page; isGeneral picks the .com domain,
 * otherwise the .co.jp one.
 */
fun generateUrl(type: AuthenticationType, isGeneral: Boolean): String {
    // 設定から情報を取得
    val domain = if (isGeneral) "https://accounts.galratix.com" else "https://accounts.dmm.co.jp"
    val clientID = ConfigService.getConfig().clientID

    // 基本となるURL文字列
    val baseUrl = when (type) {
        // LOGIN asks for response_type=code, so the page returns an authorization code rather than
        // a token.
        AuthenticationType.LOGIN -> "$domain/app/service/login/password?response_type=code&client_id=${clientID}"
        AuthenticationType.REGISTER -> "$domain/app/welcome/signup/email?client_id=${clientID}"
    }

    // ビルダーを構築し、パラメータを追加するために使う
    val builder = Uri.parse(baseUrl).buildUpon()

    // オプションのパラメータがあれば、ビルダーに追加する
    ConfigService.getConfig().webPageOptionList?.forEach { webPageOption ->
        builder.appendQueryParameter(webPageOption.key, webPageOption.value)
    }

    // URLを構築して返す
    return builder.build().toString()
}
