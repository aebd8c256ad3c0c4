/*
 * Shows coupon cards followed by one trailing "all coupons" tile in a RecyclerView, and turns a
 * tap on either into an id emitted on couponClicks. submitCoupons wraps each CouponItem in a
 * Coupon model, appends an AllCoupons model and hands the list to ListAdapter, whose diff callback
 * decides which rows are rebound. getItemViewType returns a layout resource that
 * onCreateViewHolder both inflates and uses to pick the holder class, so the two methods must
 * agree on the same layouts. Each holder's bind fills views found through the extension properties
 * at the end of the file.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.plural.bonusWord
import app.plural.couponWord
import imageloader.ImageLoaders as ImageLoader
import app.items.CouponItem
import app.ui.hideView
import app.ui.splitIntoChunks
import kotlinx.android.extensions.LayoutContainer
import ru.norradex.android.kozirnaya.karta.R

/**
 * showCategories is fixed for the adapter's lifetime, so every CouponViewHolder either fills or
 * hides its categories text.
 */
class CouponsAdapter(val showCategories: Boolean) :
    ListAdapter<CouponsAdapter.CouponModel, CouponsAdapter.BaseCouponViewHolder>(diffCallback) {

    sealed class CouponModel {
        abstract val id: Long

        data class AllCoupons(
            override val id: Long = -1L
        ) : CouponModel()

        data class Coupon(
            override val id: Long,
            val item: CouponItem
        ) : CouponModel()
    }

    val couponClicks = io.reactivex.subjects.PublishSubject.create<Long>()

    var currentPosition = 0

    private companion object {
        /**
         * Coupons count as the same row when their whole CouponItem is equal, and all other pairs
         * are matched by id. For example, an AllCoupons(-1) against another AllCoupons(-1) is the
         * same item.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CouponModel>() {
            override fun areItemsTheSame(oldItem: CouponModel, newItem: CouponModel) =
                if (oldItem is CouponModel.Coupon && newItem is CouponModel.Coupon) {
                    oldItem.item == newItem.item
                } else {
                    oldItem.id == newItem.id
                }

            override fun areContentsTheSame(oldItem: CouponModel, newItem: CouponModel) =
                oldItem.id == newItem.id
        }
    }

    init {
        // With stable ids, getItemId returns each model's id, so coupon ids must be distinct from
        // each other and from the -1 of the AllCoupons tile.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BaseCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when(viewType) {
            R.layout.card_coupon_mainpage_item -> CouponViewHolder(view)
            R.layout.layout_all_coupon_item -> AllCouponsViewHolder(view)
            else -> throw IllegalArgumentException("onCreateViewHolder")
        }
    }

    /**
     * Example: items with ids 5 and 7 become [Coupon(5), Coupon(7), AllCoupons(-1)]. An empty list
     * still shows the AllCoupons tile.
     */
    fun submitCoupons(newList: List<CouponItem>) {
        val couponsList = newList.map {
            CouponModel.Coupon(it.id, it)
        } + CouponModel.AllCoupons()

        submitList(couponsList)
    }

    override fun getItemId(position: Int) = getItem(position).id

    // The layout resource doubles as the view type
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CouponModel.Coupon -> R.layout.card_coupon_mainpage_item
        is CouponModel.AllCoupons -> R.layout.layout_all_coupon_item
    }

    inner class CouponViewHolder(view: View) : BaseCouponViewHolder(view) {

        @SuppressLint("SetTextI18n")
        override fun bind(model: CouponModel) {
            // The view type ties this holder to Coupon models, so the check throws only if
            // getItemViewType and onCreateViewHolder stop agreeing.
            require(model is CouponModel.Coupon)

            // Only hidden and never shown again, which holds because showCategories cannot change
            // between binds of a recycled view.
            if (showCategories) {
                containerView.textCouponCategories.text = model.item.categoriesText
            } else {
                containerView.textCouponCategories.hideView()
            }

            val item = model.item

            // The number is turned into text, cut into three-character chunks by splitIntoChunks
            // and joined with spaces. The bonus below is formatted the same way.
            val price = item.quantity.toString()
                .trim()
                .splitIntoChunks(3)
                .joinToString(separator = " ")
                .trim()

            val bonus = item.priceBonuses.toString()
                .trim()
                .splitIntoChunks(3)
                .joinToString(separator = " ")
                .trim()

            containerView.textCouponTitle.text = item.title
            // The suffix word is chosen from the raw count, not from the formatted text.
            containerView.textCouponBonus.text = "$bonus ${bonusWord(item.priceBonuses)}"
            containerView.textCouponPrice.text = "$price ${couponWord(item.quantity.toLong())}"
            containerView.textCouponDescription.text = item.validity

            containerView.run {
                // A wrapped title leaves room for only one line of categories
                textCouponTitle.post {
                    if (textCouponTitle.lineCount > 1) {
                        textCouponCategories.maxLines = 1
                    } else {
                        textCouponCategories.maxLines = 2
                    }
                }
                if (item.image != null) {
                    // Both branches set the image, so a recycled view never keeps the previous
                    // coupon's picture.
                    ImageLoader.load(couponImage, item.image!!)
                } else {
                    couponImage.setImageResource(R.drawable.logo_placeholder)
                }

                // The listener is replaced on every bind, so a recycled view reports the id of the
                // coupon it currently shows.
                setOnClickListener {
                    couponClicks.onNext(model.item.id)
                }
            }
        }
    }

    inner class AllCouponsViewHolder(view: View) : BaseCouponViewHolder(view) {

        @SuppressLint("SetTextI18n")
        override fun bind(model: CouponModel) {
            containerView.run {
                setOnClickListener {
                    // With the default AllCoupons model this emits -1, which listeners receive on
                    // the same stream as real coupon ids.
                    couponClicks.onNext(model.id)
                }
            }
        }
    }

    abstract class BaseCouponViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        abstract fun bind(model: CouponModel)
    }
}

/**
 * Each access calls findViewById again. Nothing is cached between calls.
 */
private val View.textCouponCategories: android.widget.TextView get() = findViewById(R.id.textCouponCategories)
private val View.textCouponTitle: android.widget.TextView get() = findViewById(R.id.textCouponTitle)
private val View.textCouponBonus: android.widget.TextView get() = findViewById(R.id.textCouponBonus)
private val View.textCouponPrice: android.widget.TextView get() = findViewById(R.id.textCouponPrice)
private val View.textCouponDescription: android.widget.TextView get() = findViewById(R.id.textCouponDescription)
private val View.couponImage: ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView get() = findViewById(R.id.couponImage)
