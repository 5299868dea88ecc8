/*
 * Generic Gson envelope: JSON "message" fills errorMessage, and "data" holds a payload of type V,
 * defaulting to null.
 */
package vn.seldevia.model

import com.google.gson.annotations.SerializedName

data class Response<V>(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var errorMessage: String = "",

    @SerializedName("data")
    var data: V? = null
)
