package vn.seldevia.api

/**
 * Mix of HTTP statuses and server error codes found in response bodies.
 */
object ApiCode {
    /**
     * Success
     */
    const val CODE_SUCCESS = 200

    /**
     * Maintenance
     */
    const val CODE_MAINTENANCE = 503

    /**
     * Transaction failed
     */
    const val CODE_ERROR_TRANSACTION_FAILED = 106

    /**
     * Merging DMM user failed
     */
    const val CODE_ERROR_MERGE_USER_DMM = 1006

    /**
     * Request mismatch
     * Leads to logout
     */
    const val CODE_REQUEST_MISMATCH = 1115

    //Payments Error Codes
    /**
     * Verify error
     */
    const val CODE_ERROR_PURCHASE_VERIFIED = 113

    /**
     * Transaction exist
     */
    const val ERROR_CODE_TRANSACTION_EXISTS = 502
}
