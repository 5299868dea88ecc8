/*
 * Parcelable Gson model of a verification reply; unlike ResponseMaintenances, errorMessage reads
 * the "error_message" key.
 */
package vn.seldevia.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResponseVerify(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("error_message")
    var errorMessage: String = ""
) : Parcelable
