/*
 * Groups StoryData items under an id, a title, an optional photo and a highlight flag, and parcels
 * them by hand. After a count, each item is written inline through StoryData.writeToParcel rather
 * than as a separate Parcelable, so reading uses StoryData.CREATOR directly with no class header.
 */
package ru.norradex.android.domain.common.story

import android.os.Parcel
import android.os.Parcelable

import denis.android.norradex.coreapi.cache.ImagePath

data class StoryBundle(
    val id: Long,
    val title: String,
    val photo: ImagePath?,
    val list: List<StoryData>,
    val highlighted: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeParcelable(photo, flags)
        // A count comes first: two stories give 2, followed by each story's fields.
        out.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeInt(if (highlighted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryBundle> = object : Parcelable.Creator<StoryBundle> {
            // Reads in write order; a null title throws, and the list is rebuilt from the count.
            override fun createFromParcel(source: Parcel) = StoryBundle(
                source.readLong(),
                source.readString()!!,
                source.readParcelable(StoryBundle::class.java.classLoader),
                source.readInt().let { size ->
                    MutableList(size) { StoryData.CREATOR.createFromParcel(source) }
                },
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<StoryBundle>(size)
        }
    }
}
