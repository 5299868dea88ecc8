/*
 * One package entry pairing a numeric id with its platform_item_id string; Gson reads it from
 * JSON, and it is Parcelable.
 */
package vn.seldevia.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PackagesItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("platform_item_id")
    var platformItemId: String = ""
) : Parcelable
