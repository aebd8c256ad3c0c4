package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.actions.ui.GalleryAdapter
import denis.android.norradex.coreapi.cache.ImagePath
import kotlinx.android.synthetic.main.widget_gallery.view.*
import ru.norradex.android.kozirnaya.karta.R

class GalleryWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    private val adapter = GalleryAdapter()
    
    init {
        // Params given by XML inflation or by addView replace these.
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        LayoutInflater.from(context).inflate(R.layout.widget_gallery, this, true)

        viewPagerGallery.adapter = adapter

        viewPagerGallery.g(object : ViewPager2.OnPageChangeCallback() {
            override fun c(position: Int) {
                // position is zero-based, so the first page shows 1.
                textGalleryCounter.text = "${position + 1} / ${adapter.d()}"
            }
        })
    }

    val coverImage get() = imageGallery

    fun setImages(
        images: List<Pair<ImagePath, ImagePath>>,
        position: Int
    ) {
        adapter.submitItems(images)
        // false jumps straight to the page with no scroll animation.
        viewPagerGallery.setCurrentItem(position, false)
    }
}
