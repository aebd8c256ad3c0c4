/*
 * Parcelable feedback subject with an optional address id, an optional brand id, a title and a
 * subtitle. writeToParcel hands off to the companion's write extension, and CREATOR hands off to
 * create, which reads the same layout back: title, subtitle, then a presence marker and a long for
 * each id.
 */
package ru.norradex.android.domain.common.rating

import android.os.Parcel
import android.os.Parcelable

data class BrandOrAddressFeedback(
    val address_id: Long?,
    val brand_id: Long?,
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(out, flags)
    }

    companion object {

        /**
         * Throws if either string comes back null, since title and subtitle are non-null; the ids
         * use the markers that write puts before them.
         */
        fun create(parcel: Parcel): BrandOrAddressFeedback {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val addressId = if (parcel.readInt() == 0) null else parcel.readLong()
            val brandId = if (parcel.readInt() == 0) null else parcel.readLong()
            // The constructor takes the ids first, unlike the parcel order above.
            return BrandOrAddressFeedback(addressId, brandId, title!!, subtitle!!)
        }

        fun BrandOrAddressFeedback.write(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)

            // each nullable id is preceded by a presence marker
            if (address_id != null) {
                // For address_id 5 and no brand_id, the tail reads 1, 5L, 0.
                dest.writeInt(1)
                dest.writeLong(address_id)
            } else {
                dest.writeInt(0)
            }

            if (brand_id != null) {
                dest.writeInt(1)
                dest.writeLong(brand_id)
            } else {
                dest.writeInt(0)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BrandOrAddressFeedback> = object : Parcelable.Creator<BrandOrAddressFeedback> {
            override fun createFromParcel(parcel: Parcel): BrandOrAddressFeedback {
                return create(parcel)
            }

            override fun newArray(size: Int): Array<BrandOrAddressFeedback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
