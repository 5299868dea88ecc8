/*
 * Holds an account's fields, read from JSON by Gson under the SerializedName keys and passed
 * between Android components as a Parcelable built by Parcelize. Every parameter has a default, so
 * absent JSON keys keep these values, while the tokens and uuid stay null.
 */
package vn.seldevia.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Lint's missing-CREATOR warning is suppressed because Parcelize generates the CREATOR at compile
 * time.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class User(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("dmm_user_id")
    var dmmUserId: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("email")
    var email: String= "",

    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("refresh_token")
    var refreshToken: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("guest")
    var guest: Boolean = false,

    @SerializedName("dmm_open_id")
    var dmmOpenId: String = "",

    @SerializedName("is_verified_sms")
    var isVerifiedSms: Boolean = false,

    @SerializedName("is_merged")
    var isMerged: Boolean = false,
    ) : Parcelable
