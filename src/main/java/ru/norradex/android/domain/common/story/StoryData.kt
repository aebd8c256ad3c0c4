/*
 * One story entry with an id, an optional photo and an optional RefData button, parcelled by hand.
 * The photo goes through writeParcelable, while the button is written inline after a presence
 * marker, so CREATOR can call RefData.CREATOR without a class header.
 */
package ru.norradex.android.domain.common.story

import android.os.Parcel
import android.os.Parcelable

import denis.android.norradex.coreapi.cache.ImagePath

import ru.norradex.android.domain.common.news.RefData

data class StoryData(
    val id: Long,
    val photo: ImagePath?,
    val buttonData: RefData?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeParcelable(photo, flags)
        // The let block yields Unit, which is non-null, so run executes only when buttonData is
        // null and writes the 0 marker.
        buttonData?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        }?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryData> = object : Parcelable.Creator<StoryData> {
            override fun createFromParcel(source: Parcel) = StoryData(
                source.readLong(),
                source.readParcelable(StoryData::class.java.classLoader),
                if (source.readInt() == 0) null else RefData.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryData>(size)
        }
    }
}
