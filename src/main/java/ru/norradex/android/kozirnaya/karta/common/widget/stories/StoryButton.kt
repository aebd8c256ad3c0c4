package ru.norradex.android.kozirnaya.karta.common.widget.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoryButtonBinding
import denis.android.norradex.coreapi.cache.ImagePath
import image.ImageLoader
import ru.norradex.android.kozirnaya.karta.R

class StoryButton(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Inflating with this as the parent attaches the layout as the button's child.
     */
    private val binding = StoryButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_story_button)
    }

    fun bindImage(imagePath: ImagePath?) {
        // The load extension comes from ImageLoader, hence the with scope. The path is passed on
        // as is, even when null.
        with(ImageLoader) {
            binding.storyImage.load(imagePath)
        }
    }

}
