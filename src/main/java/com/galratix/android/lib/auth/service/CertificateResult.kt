/*
 * Verification outcome: the Success singleton, or Failure holding the cause.
 */
package com.galratix.android.lib.auth.service

public sealed class CertificateResult {
    object Success : CertificateResult()
    data class Failure(val throwable: Throwable) : CertificateResult()
}
