/*
 * Shows offer cards in a RecyclerView and publishes card taps as OfferClick values through
 * offerClicks. setItems trims each submitted list to maxCount before ListAdapter diffs it. Each
 * bind fills the card with brand, current action, bonus info, rating, address, distance, phone and
 * logo. It then computes the schedule in a coroutine on the view tree's lifecycle scope, started
 * right away if the card is attached or else on its next attach. Each holder tracks its pending
 * job and attach listener so a rebind cancels the previous card's schedule work before starting
 * new work.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import app.binding.PlaceCardBinding2
import app.model.CompanyAction
import app.offer.OfferDataModel
import app.ui.ViewActions
import app.ui.resetImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import io.reactivex.subjects.PublishSubject
import ru.norradex.android.kozirnaya.karta.R

/**
 * Caps how many items setItems submits; the default means no practical cap.
 */
class OffersAdapter(private var maxCount : Int = Int.MAX_VALUE) : ListAdapter<OfferDataModel, OffersAdapter.ViewHolder>(diffCallback) {

    /**
     * id is the action id for OPEN_ACTION and the address id for OPEN_ADDRESS; scroll is true for
     * the two count buttons and false for a tap on the whole card.
     */
    data class OfferClick (val open: OfferClickTarget, val id: Long, val scroll: Boolean)
    enum class OfferClickTarget { OPEN_ACTION, OPEN_ADDRESS }
    val offerClicks: PublishSubject<OfferClick> = PublishSubject.create()

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OfferDataModel>() {

            override fun areItemsTheSame(oldItem: OfferDataModel, newItem: OfferDataModel)
                    = oldItem == newItem

            override fun areContentsTheSame(oldItem: OfferDataModel, newItem: OfferDataModel): Boolean {
                return oldItem.companyAddress.id == newItem.companyAddress.id
            }

        }
    }

    init {
        setHasStableIds(true)
    }


    /**
     * A given newMax also becomes the cap for later calls: with maxCount 5, setItems(eight items)
     * submits 5, setItems(eight items, 3) submits 3, and a following setItems(eight items) still
     * submits 3.
     */
    fun setItems(newList: List<OfferDataModel>, newMax : Int? = null) {
        maxCount = newMax ?: maxCount
        submitList(newList.take(newMax ?: maxCount))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_offer_item, parent, false)


        val transition = TransitionInflater.from(parent.context)
                .inflateTransition(R.transition.address_actions_transition).apply {
                    setDuration(400L)
                }

        (view as? ViewGroup)?.let {
            // Starts a 400 ms transition on the freshly inflated card, so layout changes made to
            // it before the next frame, such as the first bind's visibility toggles, are animated.
            TransitionManager.beginDelayedTransition(it, transition)
        }

        return ViewHolder(
            view
        )
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the address id.
        return getItem(position).companyAddress.id!!
    }

    inner class ViewHolder(containerView: View): RecyclerView.ViewHolder(containerView), ViewActions {

        val binding = PlaceCardBinding2.bind(containerView)

        /**
         * The job and the pending attach listener from the latest bind, kept so the next bind can
         * cancel them on a recycled holder.
         */
        private var scheduleJob: Job? = null
        private var scheduleAttachListener: View.OnAttachStateChangeListener? = null

        fun onOpenAction(offer: OfferDataModel,
                         action: CompanyAction,
                         view: View) {
             offerClicks.onNext(OfferClick(OfferClickTarget.OPEN_ACTION, action.id, true))
        }

        fun onOpenAddress(offer: OfferDataModel,
                          view: View) {
             // Nothing is emitted when the address id is null.
             offerClicks.onNext(OfferClick(OfferClickTarget.OPEN_ADDRESS, offer.companyAddress.id ?: return, true))
        }

        fun onOpenAddressNoScroll(offer: OfferDataModel,
                          view: View) {
             offerClicks.onNext(OfferClick(OfferClickTarget.OPEN_ADDRESS, offer.companyAddress.id ?: return, false))
        }

        @SuppressLint("SetTextI18n")
        fun bind(offerModel: OfferDataModel) {
            binding.titlePlace.text = offerModel.brandName

            binding.newLabel.setViewVisible(offerModel.isNew)

            // also returns its receiver, so the run block below runs only when there is no current
            // action.
            offerModel.currentAction?.also { firstAction ->

                binding.salesText.text = firstAction.title
                binding.salesText.showView()

                // The button shows the number of other actions, e.g. allActions 4 shows 3.
                if (offerModel.allActions > 1) {
                    binding.buttonMoreOffersActions.showView()
                    binding.buttonMoreOffersActions.setCount(offerModel.allActions-1)
                    binding.buttonMoreOffersActions.setOnClickListener {
                        onOpenAddress(offerModel, it)
                    }
                } else {
                    // The listener is cleared as well as hidden, so a recycled card does not keep
                    // the previous offer's target.
                    binding.buttonMoreOffersActions.setOnClickListener(null)
                    binding.buttonMoreOffersActions.hideView()
                }

                offerModel.cardBackground.let { url ->
                    if (url != null) {
                        binding.backgroundImage.loadWithPlaceholder(
                                url,
                                R.drawable.bg_card_placeholder
                        )
                    } else {
                        binding.backgroundImage.setImageResource(R.drawable.bg_card_placeholder)
                    }
                }

                // This button shows the full address count of the current action, e.g. 3 shows 3.
                if (offerModel.addressesCurrentAction > 1) {
                    binding.moreAddressesButton.showView()
                    binding.moreAddressesButton.setCount(offerModel.addressesCurrentAction)
                    binding.moreAddressesButton.setOnClickListener {
                        onOpenAction(offerModel, firstAction, it)
                    }
                } else {
                    binding.moreAddressesButton.hideView()
                }
            } ?: run {
                // Without a current action, every action-dependent view is hidden and the
                // background is reset, so nothing from a recycled card's earlier offer stays
                // visible.
                binding.moreAddressesButton.hideView()
                binding.backgroundImage.resetImage()
                binding.salesText.hideView()
                binding.buttonMoreOffersActions.hideView()
            }

            binding.layoutBonus.setInfo(
                offerModel.bonusesAccumulationText,
                offerModel.bonusesSpendText,
                offerModel.hasReceipts,
                offerModel.hasCoupons
            )


            binding.labelTypePlace.text = offerModel.companyCategoriesText

            binding.rating.setViewVisible(offerModel.companyAddress.rating > 0)
            // One decimal digit is shown; a comma produced by the locale becomes a dot, e.g. 3.7
            // formatted as "3,7" displays "3.7".
            binding.rating.text = "%1.1f".format(offerModel.companyAddress.rating).replace(',', '.')

            // A tap on the whole card opens the address with scroll set to false.
            itemView.setOnClickListener { onOpenAddressNoScroll(offerModel, it) }


            binding.infoAddressBlock.also { infoBlock ->

                infoBlock.setAddress(offerModel.companyAddress.addressStr?.let { it.removeSurrounding(" ") })

                infoBlock.setDistance(offerModel.distanceText)
                infoBlock.updateDistance(offerModel.companyAddress.latitude, offerModel.companyAddress.longitude)


                infoBlock.setPhone(offerModel.companyAddress.phonePublic)

                // Runs on the view tree's lifecycle scope; yield lets already queued work run
                // before scheduleManager() is computed. Without a lifecycle owner no job starts
                // and the schedule is not set.
                fun onBound() {
                    scheduleJob = binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        yield()
                        val scheduleManager = offerModel.scheduleManager()
                        infoBlock.setSchedule(scheduleManager)
                    }
                }

                // Cancelling the old job and removing the old listener keeps an earlier offer's
                // schedule from landing on this reused block.
                scheduleJob?.cancel()
                scheduleAttachListener?.let { binding.root.removeOnAttachStateChangeListener(it) }
                // If the card is attached, the schedule starts now; otherwise it waits for attach.
                binding.root
                    .takeIf { ViewCompat.isAttachedToWindow(it) }
                    ?.also { onBound() }
                    ?: run {
                        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                            override fun onViewAttachedToWindow(view: View) {
                                // The listener removes itself before starting, so it fires once
                                // per bind.
                                binding.root.removeOnAttachStateChangeListener(this)
                                onBound()
                            }

                            // Detaching does nothing; a running job ends only through the next
                            // bind's cancel or the lifecycle scope ending.
                            override fun onViewDetachedFromWindow(view: View) {

                            }
                        }.also { scheduleAttachListener = it })
                    }


            }

            offerModel.brandLogoUrl?.let { url->
                binding.logoImage.loadWithPlaceholder(
                        url,
                        R.drawable.icon_category_placeholder_big
                )
            } ?: run {
                // Without a logo URL the fallback placeholder is shown in its place.
                binding.logoImage.showFallback(
                        R.drawable.icon_category_placeholder_big
                )
            }


        }

    }

}
