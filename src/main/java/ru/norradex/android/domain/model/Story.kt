/*
 * Story is a model read from JSON through Gson's serialized names and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: id, parentStory, title, date, photo, systemData, sort, removed. Each nullable
 * Long or Boolean is sent as an int presence flag followed by its value, while the two strings are
 * written directly. equals and hashCode compare all eight fields, the private ones included.
 */
package ru.norradex.android.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Story(
    @SerializedName("id")
    val id: Long,
    @SerializedName("parent_story")
    private val parentStory: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("date")
    private val date: Long?,
    @SerializedName("photo")
    val photo: Long?,
    @SerializedName("system_data")
    val systemData: String?,
    @SerializedName("sort")
    private val sort: Long?,
    @SerializedName("removed")
    private val removed: Boolean?
) : Parcelable{

	companion object {
		/**
		 * Rebuilds a Story by reading values in exactly the order writeToParcel wrote them, so a
		 * change to either method must be mirrored in the other.
		 */
		@JvmField val CREATOR = object : Parcelable.Creator<Story> {
			override fun createFromParcel(parcel: Parcel): Story {
				// Nullable values are prefixed with a presence flag (0 = null)
				return Story(
					parcel.readLong(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0
				)
			}
			override fun newArray(size: Int) = arrayOfNulls<Story?>(size)
		}
	}

    override fun describeContents(): Int {
		return 0
	}

	/**
	 * A present value takes two slots and a null takes one. For example, parentStory = 7 writes 1
	 * then 7L, while parentStory = null writes only 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id.toLong())
		if (parentStory == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(parentStory)
		}
        // writeString carries null itself, so the strings need no presence flag.
        out.writeString(title)
		if (date == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(date)
		}
		if (photo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(photo)
		}
        out.writeString(systemData)
		if (sort == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(sort)
		}
		// removed = true is written as 1 then 1, false as 1 then 0, and null as a single 0.
		if (removed == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (removed) 1 else 0)
		}
	}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Story) return false

        if (id != other.id) return false

        if(parentStory != other.parentStory) return false

        if(title != other.title) return false

        if(date != other.date) return false

        if(photo != other.photo) return false

        if(systemData != other.systemData) return false

        if(sort != other.sort) return false

        if(removed != other.removed) return false

        return true
    }

    /**
     * Folds the fields in with the usual 31 multiplier and maps a null field to 0, so that objects
     * that are equal under equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (parentStory?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (systemData?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (removed?.hashCode() ?: 0)
        return result
    }
}
