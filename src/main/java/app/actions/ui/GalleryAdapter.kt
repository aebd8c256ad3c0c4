/*
 * Shows gallery images in a RecyclerView, each item a pair of image paths whose first entry serves
 * as the detail image and second as the big image. submitItems replaces the whole list and redraws
 * everything. Binding shows a rotating spinner in the image view, then asks it to load the big
 * path. The first callback stops the spinner and switches scaling. The second callback loads the
 * detail path instead.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>(){

    /**
     * Each pair is (detail, big), as destructured in bind; the whole list is swapped by
     * submitItems.
     */
    private var items: List<Pair<ImagePath, ImagePath>> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_gallery_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is derived from the first path's storageKey hash, so an item with the same key
        // keeps the same id across submitItems calls.
        return items[position].first.storageKey.hashCode().toLong()
    }

    fun submitItems(list: List<Pair<ImagePath, ImagePath>>) {
        items = list
        // No diff is computed, so every item rebinds; stable ids still let RecyclerView match
        // holders to items by id.
        notifyDataSetChanged()
    }

    inner class GalleryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun bind(image: Pair<ImagePath, ImagePath>) {

            val (referenceDetail, referenceBig) = image

            with(containerView) {

                val img = findViewById<RXImageView>(ViewIds.img)

                // CENTER_INSIDE keeps the spinner drawable unstretched while it rotates.
                img.scaleType = ImageView.ScaleType.CENTER_INSIDE
                img.setImageResource(R.drawable.spinner)

                // The pivot is the view's centre (0.5 of its own width and height), giving one
                // full turn every 1000 ms at constant speed, repeated until clearAnimation is
                // called.
                val animation = RotateAnimation(
                        0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

                animation.apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }

                img.startAnimation(animation)

                // The first lambda stops the spinner and switches to FIT_CENTER for the loaded
                // image; the second receives the view and loads the detail path instead.
                img.loadImage(
                        referenceBig,
                        {
                            img.clearAnimation()
                            img.scaleType = ImageView.ScaleType.FIT_CENTER
                        }, {
                    it.loadImage(referenceDetail)
                }
                )
            }


        }
    }

}
