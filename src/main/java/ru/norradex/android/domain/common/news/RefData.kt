/*
 * Carries a link target, its parameter value, a button title and an optional browser flag, and
 * makes them Parcelable by hand. writeToParcel writes the three strings and then the flag, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package ru.norradex.android.domain.common.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefData(
    @SerializedName("target") val target: String?,
    @SerializedName("target_param_value") val targetParamValue: String?,
    @SerializedName("button_title") val title: String?,
    @SerializedName("open_in_browser") val openInBrowser: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(target)
        parcel.writeString(targetParamValue)
        parcel.writeString(title)
        // presence marker 1 followed by the value, or a single 0 for null
        parcel.writeInt(openInBrowser?.let {
            // This runs while the outer writeInt argument is being evaluated, so the marker lands
            // before the value; true writes 1 then 1.
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefData> = object : Parcelable.Creator<RefData> {
            override fun createFromParcel(source: Parcel): RefData {
                // Reads in write order; a leading 0 gives null, otherwise the next int decides the
                // flag.
                return RefData(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RefData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
