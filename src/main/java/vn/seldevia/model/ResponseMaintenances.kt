/*
 * Parcelable Gson model of a code-and-message reply with no payload; JSON "message" maps to
 * errorMessage.
 */
package vn.seldevia.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResponseMaintenances(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var errorMessage: String = ""
) : Parcelable
