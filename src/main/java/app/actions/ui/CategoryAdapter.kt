/*
 * Shows partner categories as tiles and reports taps on the available ones. Each tile is inflated
 * from category_item and filled by the view holder, and a tap emits the category's info id through
 * subject. Unavailable categories are dimmed, labelled with a fixed text and not clickable. The
 * list is replaced as a whole with submitCategories, which redraws every row.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.prependNewBadgeSmall
import app.category.PartnerCategory
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

class CategoryAdapter(
    private var categories : List<PartnerCategory>)
    : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Receives the id of a tapped available category; unavailable tiles never emit.
     */
    val subject: PublishSubject<Long> = PublishSubject.create()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {

        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.category_item,
                parent,
                false
            )
        )
    }

    fun submitCategories(categories: List<PartnerCategory>){
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun getItemId(position: Int): Long {
        // Stable ids come from info.id, and the !! throws if it is null, so every category needs
        // an id.
        return categories[position].info.id!!.toLong()
    }

    inner class CategoryViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        @SuppressLint("SetTextI18n")
        fun bind(category: PartnerCategory) {
            if (category.isAvailable) {
                containerView.categoryImage.alpha = 1F
                // count only chooses the badge style: the "new" styling with white text when
                // positive, a pale grey background with black text otherwise; in both cases the
                // text is the size of flags.
                if (category.count > 0) {
                    containerView.categoryBadgeCounter.text = category.flags.size.toString().prependNewBadgeSmall(containerView.categoryBadgeCounter.context)
                    containerView.categoryBadgeCounter.setTextColor(Color.WHITE)
                    containerView.categoryBadgeCounter.setBackgroundResource(R.drawable.background_rounded_text_9_new_badge)
                } else {
                    containerView.categoryBadgeCounter.text = category.flags.size.toString()
                    containerView.categoryBadgeCounter.setTextColor(Color.BLACK)
                    containerView.categoryBadgeCounter.setBackgroundResource(R.drawable.background_rounded_text_9_pale_grey)
                }
                // Set here and cleared in the else branch, because a recycled holder could
                // otherwise keep the click handler of an available category.
                containerView.setOnClickListener {
                    category.info.id?.let { it1 ->
                        subject.onNext(it1.toLong())
                    }
                }
            } else {
                containerView.categoryBadgeCounter.setBackgroundResource(R.drawable.background_rounded_text_9_pale_grey)
                containerView.categoryBadgeCounter.setTextColor(ContextCompat.getColor(containerView.context, R.color.cool_grey))
                containerView.categoryBadgeCounter.text = "Скоро"
                // Alpha 0.4 dims categories that are not yet available; the available branch sets
                // it back to 1.
                containerView.categoryImage.alpha = 0.4F
                containerView.setOnClickListener(null)
            }
            containerView.categoryImage.loadWithPlaceholder(category.imagePath, R.drawable.icon_category_placeholder_big)
            containerView.categoryName.text = category.info.name
        }

    }

}

private val View.categoryImage: ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView get() = findViewById(R.id.categoryImage)
private val View.categoryName: android.widget.TextView get() = findViewById(R.id.categoryName)
private val View.categoryBadgeCounter: android.widget.TextView get() = findViewById(R.id.categoryBadgeCounter)
