/*
 * Builds a coupons page as one RecyclerView with three row kinds: a header card, a received-info
 * card and usable coupon cards with a QR code. getItemViewType maps each ListItem subtype to its
 * layout resource. onCreateViewHolder inflates that resource directly and picks the matching
 * holder, and onBindViewHolder casts the item back to the subtype that holder binds. Most user
 * actions are not handled here but pushed as Click events into the clicks subject. Copying a
 * coupon number is done in place through the system clipboard.
 */
package app.coupon.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import imageloader.ImageLoaders.Companion.load


import app.items.ListItem as MyCouponPage
import ru.norradex.android.kozirnaya.karta.R

class MyCouponPageAdapter : ListAdapter<MyCouponPage, MyCouponPageAdapter.BaseCouponViewHolder<out MyCouponPage>>(diffCallback) {

    init {
        setHasStableIds(true)
    }

    /**
     * Carries every user action from all holders. A PublishSubject does not replay, so taps made
     * before a subscriber attaches are lost.
     */
    val clicks = PublishSubject.create<Click>()

    override fun onBindViewHolder(holder: BaseCouponViewHolder<out MyCouponPage>, position: Int) {
        // Each cast holds only because getItemViewType and onCreateViewHolder pair the same layout
        // with the same holder. Changing one mapping without the other makes these casts throw
        // ClassCastException.
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(getItem(position) as MyCouponPage.Header)
            is InfoViewHolder -> holder.bindInfo(getItem(position) as MyCouponPage.Info)
            is CouponViewHolder -> holder.bindCoupon(getItem(position) as MyCouponPage.Coupon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponViewHolder<out MyCouponPage> {
        // viewType is a layout resource id from getItemViewType, so it is inflated as is. Any
        // other value reaches the else branch and throws.
        val inflate = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.card_coupon_to_use -> CouponViewHolder(inflate)
            R.layout.card_my_coupon_received -> InfoViewHolder(inflate)
            R.layout.card_my_coupon_item_header -> HeaderViewHolder(inflate)
            else -> throw IllegalArgumentException("onCreateViewHolder[when(viewType)]")
        }
    }

    fun submitItems(newList: List<MyCouponPage>) {
        submitList(newList)
    }

    /**
     * The low two bits of every id carry the item's kind, so ids of different kinds never collide.
     */
    override fun getItemId(position: Int): Long {
        // For example, a Header and a Coupon that both have id 5 get 21 and 23: 5 shl 2 is 20,
        // then the kind fills the low bits. Ids stay distinct only while they fit in 62 bits,
        // because the shift drops the top two.
        return when (val item = getItem(position)) {
            is MyCouponPage.Header -> (item.id shl 2) or 1L
            is MyCouponPage.Info -> (item.unique shl 2) or 2L
            is MyCouponPage.Coupon -> (item.id shl 2) or 3L
        }
    }

    /**
     * Returning layout ids as view types lets onCreateViewHolder inflate without a separate lookup
     * table.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MyCouponPage.Header -> R.layout.card_my_coupon_item_header
            is MyCouponPage.Info -> R.layout.card_my_coupon_received
            is MyCouponPage.Coupon -> R.layout.card_coupon_to_use
        }
    }

    inner class HeaderViewHolder(containerView: View) : BaseCouponViewHolder<MyCouponPage.Header>(containerView) {

        @SuppressLint("SetTextI18n")
        fun bindHeader(data: MyCouponPage.Header) {
            with(containerView) {
                couponTitle.text = data.name
                couponDetail.text = data.categories
                couponSubtitle.text = data.count
                couponDate.text = data.date
                val img = data.img
                // Both branches set the image, so a recycled holder never keeps an earlier
                // header's picture.
                if (img != null) couponImage.load(img)
                else couponImage.setImageResource(R.drawable.logo_placeholder)

                // The listener is cleared for non-clickable headers because this holder may have
                // shown a clickable header before being reused.
                if (data.clickable) setOnClickListener { onHeaderClicked(data, it) }
                else setOnClickListener(null)
            }
        }

        private fun onHeaderClicked(data: MyCouponPage.Header, view: View) {
            clicks.onNext(Click.OpenCoupon(data.id))
        }
    }

    inner class InfoViewHolder(containerView: View) : BaseCouponViewHolder<MyCouponPage.Info>(containerView) {
        @SuppressLint("SetTextI18n")
        fun bindInfo(data: MyCouponPage.Info) {
            with(containerView) {
                receivedCount.text = "${data.count} шт."
                receivedDate.text = data.date
                receivedTime.text = data.dateHM
                validUntil.text = data.untilDate
                // A null spend text is passed as an empty string. The link is passed as is.
                couponDescription.setDescription(data.whereSpendText ?: "", data.link)
            }
        }
    }

    inner class CouponViewHolder(containerView: View) : BaseCouponViewHolder<MyCouponPage.Coupon>(containerView) {

        /**
         * Full opacity and image level 1 mark a coupon still available. applyUsedStyle sets the
         * same four views and the same icon, so each bind fully overwrites the style left on a
         * recycled holder.
         */
        private fun applyActiveStyle() {
            containerView.apply {
                couponNumber.alpha = 1f
                tv_card_coupon_item_more_info_text.alpha = 1f
                iw_coupon_to_use_qr.alpha = 1f
                iv_copy_coupon_num.alpha = 1f
                iv_coupon_to_use_active.setImageLevel(1)
            }
        }

        private fun onShowQrClicked(coupon: MyCouponPage.Coupon, view: View) {
            clicks.onNext(Click.ShowQR(coupon.qr, coupon.id, coupon.used))
        }

        private fun onToggleUsedClicked(coupon: MyCouponPage.Coupon, view: View) {
            // Requests the opposite of the shown state. The card keeps its current style until a
            // list with the changed flag is submitted and rebound.
            clicks.onNext(Click.ChangeUsedState(coupon.id, !coupon.used))
        }

        private fun onCopyNumberClicked(coupon: MyCouponPage.Coupon, view: View) {
            // If the service lookup yields null, nothing is copied but the toast still shows. The
            // clip label includes the coupon id, while the copied text is the qr string.
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Номер купона скопирован [${coupon.id}]", coupon.qr)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(view.context, "Купон скопирован в буфер обмена", Toast.LENGTH_SHORT).show()
        }

        /**
         * Dims the controls to 0.2 alpha and switches the status icon to level 2 for used coupons.
         */
        private fun applyUsedStyle() {
            containerView.apply {
                couponNumber.alpha = 0.2f
                tv_card_coupon_item_more_info_text.alpha = 0.2f
                iw_coupon_to_use_qr.alpha = 0.2f
                iv_copy_coupon_num.alpha = 0.2f
                iv_coupon_to_use_active.setImageLevel(2)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindCoupon(coupon: MyCouponPage.Coupon) {
            containerView.apply {
                couponNumber.text = coupon.qr
                tv_card_coupon_item_more_info_text.text = coupon.name

                // The qr string serves both as the displayed coupon number and as the QR content.
                iw_coupon_to_use_qr.loadQrWithPlaceholder(coupon.qr, R.drawable.logo_placeholder)

                if (coupon.used) applyUsedStyle()
                else applyActiveStyle()

                // There are three separate tap targets. The QR image asks to show the code, the
                // surrounding container toggles used state, and the copy icon copies the number
                // locally.
                iw_coupon_to_use_qr.setOnClickListener { onShowQrClicked(coupon, it) }
                qr_container.setOnClickListener { onToggleUsedClicked(coupon, it) }
                iv_copy_coupon_num.setOnClickListener { onCopyNumberClicked(coupon, it) }
            }

        }
    }

    /**
     * T only marks which item kind a holder binds. The out projection in the adapter's signature
     * lets one adapter hold all three holder types.
     */
    abstract class BaseCouponViewHolder<T>(val containerView: View) : RecyclerView.ViewHolder(containerView)

    /**
     * Events sent through clicks. ShowQR carries the qr text, the coupon id and the used flag as
     * it was shown when tapped.
     */
    sealed class Click {
        data class OpenCoupon(val id: Long) : Click()
        data class ChangeUsedState(val id: Long, val state: Boolean) : Click()
        data class ShowQR(val text: String, val id: Long, val used: Boolean) : Click()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MyCouponPage>() {

            // Items of different kinds never count as the same item. So if a Header is replaced by
            // a Coupon at one position, DiffUtil treats it as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MyCouponPage, newItem: MyCouponPage): Boolean {
                return when {
                    oldItem is MyCouponPage.Header && newItem is MyCouponPage.Header -> oldItem == newItem
                    oldItem is MyCouponPage.Info && newItem is MyCouponPage.Info -> oldItem == newItem
                    oldItem is MyCouponPage.Coupon && newItem is MyCouponPage.Coupon -> oldItem == newItem
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: MyCouponPage, newItem: MyCouponPage): Boolean {
                return when {
                    oldItem is MyCouponPage.Header && newItem is MyCouponPage.Header -> oldItem.id == newItem.id
                    oldItem is MyCouponPage.Info && newItem is MyCouponPage.Info -> oldItem.unique == newItem.unique
                    oldItem is MyCouponPage.Coupon && newItem is MyCouponPage.Coupon -> oldItem.id == newItem.id
                    else -> false
                }
            }
        }
    }
}

/**
 * Each lookup runs findViewById on every access. bindHeader, bindInfo and bindCoupon each perform
 * several of them per bind.
 */
private val View.couponTitle: android.widget.TextView get() = findViewById(R.id.couponTitle)
private val View.couponDetail: android.widget.TextView get() = findViewById(R.id.couponDetail)
private val View.couponSubtitle: android.widget.TextView get() = findViewById(R.id.couponSubtitle)
private val View.couponDate: android.widget.TextView get() = findViewById(R.id.couponDate)
private val View.couponImage: ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView get() = findViewById(R.id.couponImage)
private val View.receivedCount: android.widget.TextView get() = findViewById(R.id.receivedCount)
private val View.receivedDate: android.widget.TextView get() = findViewById(R.id.receivedDate)
private val View.receivedTime: android.widget.TextView get() = findViewById(R.id.receivedTime)
private val View.validUntil: android.widget.TextView get() = findViewById(R.id.validUntil)
private val View.couponDescription: ru.norradex.android.kozirnaya.karta.common.widget.CouponDescriptionWidget get() = findViewById(R.id.couponDescription)
private val View.couponNumber: android.widget.TextView get() = findViewById(R.id.couponNumber)
private val View.tv_card_coupon_item_more_info_text: android.widget.TextView get() = findViewById(R.id.tv_card_coupon_item_more_info_text)
private val View.iw_coupon_to_use_qr: ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageViewQR get() = findViewById(R.id.iw_coupon_to_use_qr)
private val View.iv_copy_coupon_num: android.widget.ImageView get() = findViewById(R.id.iv_copy_coupon_num)
private val View.iv_coupon_to_use_active: android.widget.ImageView get() = findViewById(R.id.iv_coupon_to_use_active)
private val View.qr_container: View get() = findViewById(R.id.qr_container)
