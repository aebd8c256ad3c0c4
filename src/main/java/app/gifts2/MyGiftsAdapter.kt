/*
 * Lists the user's own gifts as cards with image and name. Each card shows a date line that
 * depends on whether the gift has been released. Data is replaced wholesale through setGifts. Card
 * taps publish the gift release id on clickSubject, the same id used as the stable item id.
 */
package app.gifts2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gift.MyGift
import android.widget.TextView
import app.util.TimeUtils as TimeFormatter
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView
import ru.norradex.android.kozirnaya.karta.R

class MyGiftsAdapter(list: List<MyGift> = emptyList()) :
    RecyclerView.Adapter<MyGiftsAdapter.MyGiftViewHolder>() {

    private var gifts: List<MyGift> = list

    /**
     * Emits the release id of a tapped card.
     */
    val clickSubject = PublishSubject.create<Long>()

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: MyGiftViewHolder, position: Int) = holder.bind(gifts[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyGiftViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_my_gifts_item, parent, false)
        )

    override fun getItemCount(): Int = gifts.size

    /**
     * Stable ids require every giftRelease id to be unique and non-null.
     */
    override fun getItemId(position: Int): Long = gifts[position].giftRelease.id!!

    /**
     * The whole list is swapped and fully redrawn, with no diffing.
     */
    fun setGifts(l: List<MyGift>) {
        this.gifts = l
        notifyDataSetChanged()
    }

    open inner class MyGiftViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val tv_gift_name: TextView = containerView.findViewById(R.id.tv_gift_name)
        private val piv_item_image: RXImageView = containerView.findViewById(R.id.piv_item_image)
        private val tv_actual_date: TextView = containerView.findViewById(R.id.tv_actual_date)
        private val tv_actual_desc: TextView = containerView.findViewById(R.id.tv_actual_desc)

        @SuppressLint("SetTextI18n")
        fun bind(gift: MyGift) {
            tv_gift_name.text = gift.gift.name
            // With no thumbnail the image view is not reloaded.
            gift.thumbSrc?.let {
                piv_item_image.loadWithPlaceholder(
                    it,
                    R.drawable.icon_category_placeholder_big
                )
            }

            containerView.setOnClickListener {
                clickSubject.onNext(gift.giftRelease.id!!)
            }

            gift.giftRelease.run {
                // A null or zero releasedDate means not yet released, so the black date shows when
                // the reservation ends.
                if (releasedDate == null || releasedDate == 0L) {
                    tv_actual_date.setTextColor(Color.BLACK)
                    tv_actual_desc.text = "Бронь до:"
                    // A missing reservation end renders as empty text.
                    tv_actual_date.text = "${reservationEndDate?.let { TimeFormatter.formatDate(it) } ?: ""}"
                } else {
                    // Released gifts show their release date in the grey colour instead.
                    tv_actual_date.setTextColor(
                        ContextCompat.getColor(
                            containerView.context,
                            R.color.cool_grey
                        )
                    )
                    tv_actual_desc.text = "Получен:"
                    tv_actual_date.text = "${releasedDate?.let { TimeFormatter.formatDate(it) }}"
                }
            }
        }
    }
}
