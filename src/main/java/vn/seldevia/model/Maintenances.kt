/*
 * Gson-mapped maintenance response holding a code, the JSON message as errorMessage, and nullable
 * details; Parcelable so it can travel in bundles.
 */
package vn.seldevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Maintenances(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var errorMessage: String = "",
    @SerializedName("data")
    var data: MaintenancesData? = null
) : Parcelable
