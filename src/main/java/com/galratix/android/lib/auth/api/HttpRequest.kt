package com.galratix.android.lib.auth.api

import com.galratix.android.lib.auth.api.constant.HttpMethod
import java.net.URL

/**
 * @property url       Api通信先
 * @property method    HTTPメソッド
 * @property header    HTTPヘッダ
 * @property body      HTTPボディ
 */
data class HttpRequest(
    val url: URL,
    val method: HttpMethod,
    val header: Map<String, String>,
    val body: String,
)
