package vn.com.dorsara.ebilling.request

// Special exception type to wrap around the original exception.
class RequestException internal constructor(cause: Exception) : Exception(cause)
