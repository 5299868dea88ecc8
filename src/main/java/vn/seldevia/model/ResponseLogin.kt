/*
 * Parcelable Gson model of a login reply, keeping "message" and "error_message" as separate
 * fields.
 */
package vn.seldevia.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class ResponseLogin(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var message: String = "",

    @SerializedName("error_message")
    var errorMessage: String = "",

    @SerializedName("data")
    var data: @RawValue Any? = null
) : Parcelable
