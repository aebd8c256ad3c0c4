/*
 * A pager of image pairs with a position counter. setImages hands the list to a GalleryAdapter and
 * jumps to the given page without animation. The page callback then writes the 1-based position
 * over the adapter's item count, for example 2 / 5 for index 1 of five items. coverImage exposes a
 * separate ImageView from the same layout.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.actions.ui.GalleryAdapter
import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.kozirnaya.karta.R

class GalleryWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    private val adapter = GalleryAdapter()
    
    init {
        // Sets MATCH_PARENT on both axes; a parent that assigns its own layout params replaces
        // these.
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        LayoutInflater.from(context).inflate(R.layout.widget_gallery, this, true)

        viewPagerGallery.adapter = adapter

        viewPagerGallery.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                textGalleryCounter.text = "${position + 1} / ${adapter.itemCount}"
            }
        })
    }

    /**
     * Each read does a fresh findViewById lookup.
     */
    val coverImage get() = imageGallery

    fun setImages(
        images: List<Pair<ImagePath, ImagePath>>,
        position: Int
    ) {
        adapter.submitItems(images)
        viewPagerGallery.setCurrentItem(position, false)
    }
}

private val GalleryWidget.viewPagerGallery: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.viewPagerGallery)
private val GalleryWidget.textGalleryCounter: android.widget.TextView get() = findViewById(R.id.textGalleryCounter)
private val GalleryWidget.imageGallery: android.widget.ImageView get() = findViewById(R.id.imageGallery)
