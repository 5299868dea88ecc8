/*
 * Defines a closed set of network errors, each subclass fixing its own code and message and
 * optionally wrapping a cause. Because the class is sealed and its constructor private, only the
 * nested subclasses extend it, so a when over NetworkException can cover every case.
 */
package com.galratix.android.lib.auth.api

/**
 * code is a fixed three-digit string per subclass, and 999 is used for UnknownException.
 */
sealed class NetworkException private constructor(val code: String, message:String, cause: Throwable?) :
    Exception(message, cause) {
    /**
     * 不正なパラメータを渡した場合に使用する例外
     */
    class IllegalParameterException( val key:String, val value:Any, cause: Throwable? = null ) :
        NetworkException("001", "パラメータが不正です", cause)

    /**
     * インターネットに接続していない場合の例外
     */
    class NotConnectNetworkException( cause: Throwable? = null ) : NetworkException("002", "オフラインです", cause)

    /**
     * タイムアウトした場合の例外
     */
    class ConnectionTimeoutException( cause: Throwable? = null ) : NetworkException("003", "タイムアウトしました", cause)

    /**
     * 読み込みタイムアウトした場合の例外
     */
    class ReadTimeoutException( cause: Throwable? = null ) : NetworkException("004", "読み込みタイムアウトしました", cause)

    /**
     * 接続に失敗した場合の例外
     */
    class FailedConnectException( cause: Throwable? = null ) : NetworkException("005", "接続が失敗しました", cause)

    /**
     * 送信に失敗した場合に発生する例外
     */
    class FailedSendException(cause: Throwable? = null) : NetworkException("006", "送信に失敗しました", cause)

    /**
     * レスポンスが存在しない場合の例外
     */
    class NotFoundResponse(cause: Throwable? = null) : NetworkException("007", "レスポンスが取得できませんでした", cause)

    /**
     * NetworkExceptionに含まれない未知のエラー
     */
    class UnknownException( cause: Throwable? = null ) : NetworkException("999", "エラーが発生しました", cause)

    override fun toString(): String {
        /**
         * Renders code, message and the cause in parentheses, for example 003: タイムアウトしました
         * (java.net.SocketTimeoutException).
         */
        val cause = cause?.let{ "($it)" } ?: ""
        return "$code: $message $cause"
    }
}
