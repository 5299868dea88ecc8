/*
 * Float constants for accepted and denied terms: 1 and 0.4.
 */
package vn.seldevia

object TermsAccept {
    const val ACCEPT = 1f
    const val DENY = 0.4f
}
