/*
 * Parcelable wrapper that Gson fills from the JSON packages array; the list starts empty when
 * built without arguments.
 */
package vn.seldevia.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Packages(
    @SerializedName("packages")
    var packages: ArrayList<PackagesItem> = arrayListOf()
) : Parcelable
