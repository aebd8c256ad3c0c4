/*
 * Shows an address's gallery thumbnails in a RecyclerView list and reports each tap as the full
 * image list paired with the tapped position. submitImages stores the list in images and hands the
 * same list to ListAdapter, so a tap publishes the list that is on screen. Each holder installs
 * its click listener in bind, reads the live adapter position at tap time, and emits through
 * imagesSubject. Stable ids come from the gallery entry's id.
 */
package app.actions.ui

import address.AddressGalleryImages
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.ImageViewRounded

class AddressImagesAdapter : ListAdapter<AddressGalleryImages, AddressImagesAdapter.AddressImageViewHolder>(diffCallback) {

    /**
     * Emits on each thumbnail tap a pair of the list last passed to submitImages and the tapped
     * position as a Long, e.g. tapping the third of five images gives (list, 2); as a
     * PublishSubject it only reaches subscribers present at the time of the tap.
     */
    val imagesSubject: io.reactivex.subjects.PublishSubject<Pair<List<AddressGalleryImages>, Long>> = io.reactivex.subjects.PublishSubject.create()

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AddressGalleryImages>() {
            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(oldItem: AddressGalleryImages, newItem: AddressGalleryImages)
                    = oldItem == newItem

            override fun areContentsTheSame(oldItem: AddressGalleryImages, newItem: AddressGalleryImages): Boolean {
                return oldItem.companyAddressGallery.id == newItem.companyAddressGallery.id
            }
        }

    }

    /**
     * Kept next to ListAdapter's own list so a tap can publish it; only submitImages updates it,
     * so calling submitList directly leaves it out of step with the displayed items.
     */
    private var images = listOf<AddressGalleryImages>()

    init {
        // Stable ids make RecyclerView match holders by getItemId, which here is the gallery
        // entry's id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: AddressImageViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressImageViewHolder {
        return AddressImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.card_address_image_item, parent, false))
    }

    fun submitImages(list: List<AddressGalleryImages>) {
        images = list
        submitList(list)
    }

    override fun getItemId(position: Int): Long {
        // A null gallery id falls back to 0L.
        return getItem(position).companyAddressGallery.id ?: 0L
    }

    inner class AddressImageViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun bind(image: AddressGalleryImages, position: Int) {
            with(containerView) {
                // The position is read at tap time, so it matches the current layout.
                setOnClickListener {
                    val current = adapterPosition
                    if (current != RecyclerView.NO_POSITION) onImageClick(current, it)
                }
                // Only a non-null thumbnail URL is loaded, with the card placeholder drawable
                // passed alongside it.
                image.srcThumb?.let { url ->
                    findViewById<ImageViewRounded>(ViewIds.addressImage)
                            .loadWithPlaceholder(url,R.drawable.bg_card_placeholder)

                }
            }
        }

        private fun onImageClick(position: Int, view: View) {
            // The position was already checked against NO_POSITION in the click listener, so it
            // indexes the current layout.
            imagesSubject.onNext(images to position.toLong())
        }
    }


}
