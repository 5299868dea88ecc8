/*
 * Maintenance details mapped by Gson from start_date, end_date and message; dates are kept as
 * unparsed strings, and only endDate is nullable.
 */
package vn.seldevia.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MaintenancesData(
    @SerializedName("start_date")
    var startDate: String = "",
    @SerializedName("end_date")
    var endDate: String? = null,
    @SerializedName("message")
    var message: String = ""
) : Parcelable
