/*
 * Pairs an image url with a storage key and can travel through a Parcel. Identity rests on
 * storageKey alone: equals and hashCode ignore url, so two paths with different urls but the same
 * key are equal and collide in sets and maps.
 */
package denis.android.norradex.coreapi.cache

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class ImagePath(
        val url: String,
        val storageKey: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other is ImagePath) return this.storageKey == other.storageKey

        return super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(storageKey)

    override fun toString(): String {
        return "ImagePath(url=$url, storageKey=$storageKey)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads the strings back in this same order, url first and then
        // storageKey.
        out.writeString(url)
        out.writeString(storageKey)
    }

    companion object CREATOR : Parcelable.Creator<ImagePath> {
        override fun createFromParcel(parcel: Parcel): ImagePath =
                ImagePath(
                        url = parcel.readString(),
                        storageKey = parcel.readString())

        override fun newArray(size: Int): Array<ImagePath?> {
            return Array(size = size, init = { null })
        }
    }
}
