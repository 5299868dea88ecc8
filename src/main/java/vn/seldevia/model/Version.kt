/*
 * Wraps one integer read from the JSON key version, parcelable through Parcelize.
 */
package vn.seldevia.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the CREATOR lint expects.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Version(
    @SerializedName("version")
    var version: Int = 0) : Parcelable
