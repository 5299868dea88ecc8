/*
 * Callback contract for a billing request's result or its failing response code.
 */
package vn.com.dorsara.ebilling.request

interface RequestListener<in R> {
    fun onSuccess(result: R)
    fun onError(response: Int, e: Exception)
}
