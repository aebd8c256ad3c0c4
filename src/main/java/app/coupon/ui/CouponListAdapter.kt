/*
 * Shows a list of CouponModel cards in a RecyclerView and reports taps as coupon ids. Lists arrive
 * through submitItems, which passes them to ListAdapter for diffing. Each row is inflated from one
 * card layout and filled by its holder on bind. A tap pushes the coupon's couponId into the clicks
 * subject, so observers must subscribe before taps happen, because a PublishSubject replays
 * nothing.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import imageloader.ImageLoaders.Companion.load

import kotlinx.android.extensions.LayoutContainer

import app.items.CouponModel
import ru.norradex.android.kozirnaya.karta.R

class CouponListAdapter : ListAdapter<CouponModel, CouponListAdapter.CouponItemViewHolder>(diffCallback) {

    init {
        setHasStableIds(true)
    }

    /**
     * Emits the couponId, not the row id, of each tapped card. All holders share it because they
     * are inner classes of this adapter.
     */
    val clicks = PublishSubject.create<Long>()

    override fun onBindViewHolder(holder: CouponItemViewHolder, position: Int) {
        holder.bindCoupon(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemViewHolder {
        return CouponItemViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.card_my_coupon_item, parent, false))
    }

    fun submitItems(newList: List<CouponModel>) {
        submitList(newList)
    }

    /**
     * With stable ids on, RecyclerView matches holders to items across updates by the model's id,
     * so ids should be unique within one submitted list.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    inner class CouponItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private fun onCouponClicked(couponModel: CouponModel, view: View) {
            clicks.onNext(couponModel.couponId)
        }

        @SuppressLint("SetTextI18n")
        fun bindCoupon(couponModel: CouponModel) {
            containerView.apply {
                couponTitle.text = couponModel.name
                couponSubtitle.text = couponModel.actionBtnTitle
                couponDetail.text = couponModel.allCouponCount
                val imagePath = couponModel.imgPath
                // The image is set in both branches, so a recycled holder never keeps the previous
                // coupon's picture.
                if (imagePath != null) {
                    couponImage.load(imagePath)
                } else {
                    couponImage.setImageResource(R.drawable.logo_placeholder)
                }
                // The listener captures this bind's model and each rebind replaces it, so a tap
                // always reports the coupon currently shown.
                setOnClickListener { onCouponClicked(couponModel, it) }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CouponModel>() {
            override fun areItemsTheSame(oldItem: CouponModel, newItem: CouponModel): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: CouponModel, newItem: CouponModel) = oldItem.id == newItem.id
        }
    }
}

/**
 * Each access runs findViewById on the card with no caching, so every read during a bind repeats
 * the lookup.
 */
private val View.couponTitle: android.widget.TextView get() = findViewById(R.id.couponTitle)
private val View.couponSubtitle: android.widget.TextView get() = findViewById(R.id.couponSubtitle)
private val View.couponDetail: android.widget.TextView get() = findViewById(R.id.couponDetail)
private val View.couponImage: ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView get() = findViewById(R.id.couponImage)
