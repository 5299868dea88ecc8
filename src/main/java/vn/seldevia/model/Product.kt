/*
 * Gson-mapped product whose id, code and price are strings; sku is untyped and written raw, so
 * only Parcel-writable values can be parcelled.
 */
package vn.seldevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class Product(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("product_code")
    var productCode: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("sku")
    var sku: @RawValue Any? = null
) : Parcelable
