/*
 * Binds one OfferDataModel to a map card: brand title, new label, current action, bonus info,
 * category, rating, address details and logo. Button clicks do not navigate directly. They emit
 * pairs on MapFragment's openAddress or openAddressesWithAction streams, with the Boolean telling
 * the two buttons apart. bindOffer may be called again for another offer, so it resets each
 * listener and visibility on every call.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.map

import app.binding.MapAddressMapInnerBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.coroutines.runBlocking

import app.map2.MapFragment
import app.offer.OfferDataModel
import app.ui.hideView as hide
import app.ui.setVisible
import app.ui.showView as show

import ru.norradex.android.kozirnaya.karta.R


class MapAddress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = MapAddressMapInnerBinding.inflate(LayoutInflater.from(context), this)

    // Swallows clicks on the card background.
    private fun ignoreClick(view: View) {}

    private fun openOfferCard(offerModel: OfferDataModel, view: View) {
        // Emits the address id paired with true. The !! throws if the company address has no id.
        MapFragment.openAddress.onNext(offerModel.companyAddress.id!! to true)
    }

    private fun openMoreOffers(offerModel: OfferDataModel, view: View) {
        val actionId = offerModel.currentAction?.id
        // For addressesCurrentAction of 3 with a known action id, the list of addresses for that
        // action opens. For 1, or with no action id, the single address opens with false.
        if (offerModel.addressesCurrentAction > 1 && actionId != null) {
            MapFragment.openAddressesWithAction.onNext(actionId to false)
        } else {
            MapFragment.openAddress.onNext(offerModel.companyAddress.id!! to false)
        }
    }

    fun bindOffer(offerModel: OfferDataModel) {
        setOnClickListener(::ignoreClick)
        binding.titleText.text = offerModel.brandName
        binding.newLabel.setVisible(offerModel.isNew)
        if (offerModel.addressesCurrentAction > 1L) {
            binding.detailsButton.setText(resources.getString(R.string.cardActionmMoreAddressesButtonText))
        } else {
            binding.detailsButton.setText(resources.getString(R.string.detailedLabel))
        }
        // With 4 actions the button shows a count of 3, the actions other than the current one. It
        // is visible only when there are at least 2 actions.
        binding.moreActionsButton.setVisible(offerModel.allActions > 1)
        binding.moreActionsButton.setCount((offerModel.allActions - 1).toLong())
        if (offerModel.currentAction != null) {
            binding.salesText.text = offerModel.currentAction!!.title
            binding.salesText.show()
            if (offerModel.allActions > 1) {
                binding.moreActionsButton.setText(resources.getString(R.string.buttonMoreActionsLabel))
                binding.moreActionsButton.setOnClickListener {
                    openOfferCard(offerModel, it)
                }
            } else {
                // Clearing the listener stops a listener from an earlier bind from staying on the
                // button.
                binding.moreActionsButton.setOnClickListener(null)
            }
        } else {
            binding.salesText.hide()
        }
        // A count of 1 address becomes 0, while 5 stays 5.
        binding.detailsButton.setCount(offerModel.addressesCurrentAction.toInt().takeIf { it > 1 } ?: 0)
        binding.detailsButton.setOnClickListener {
            openMoreOffers(offerModel, it)
        }
        binding.bonusInfo.setInfo(
            offerModel.bonusesAccumulationText,
            offerModel.bonusesSpendText,
            offerModel.hasReceipts,
            offerModel.hasCoupons
        )
        binding.typeLabel.text = offerModel.companyCategoriesText
        // The label is hidden only for a rating of exactly 0. The text is still set, with a
        // decimal comma turned into a dot.
        binding.ratingLabel.setVisible(offerModel.companyAddress.rating != 0.0f)
        binding.ratingLabel.text =
            String.format("%1.1f", offerModel.companyAddress.rating).replace(',', '.')
        binding.addressInfo.apply {
            // removeSurrounding strips one space from each end, and only when both ends have one.
            setAddress(offerModel.companyAddress.addressStr?.let { it.removeSurrounding(" ") })
            setDistance(offerModel.distanceText)
            updateDistance(offerModel.companyAddress.latitude, offerModel.companyAddress.longitude)
            setPhone(offerModel.companyAddress.phonePublic)
            // runBlocking makes the calling thread wait until scheduleManager() returns before
            // setSchedule runs.
            runBlocking {
                setSchedule(offerModel.scheduleManager())
            }
        }
        // A missing logo URL shows the big category placeholder instead of loading an image.
        offerModel.brandLogoUrl?.let {
            binding.logoView.loadImage(it, placeholderRes = R.drawable.icon_category_placeholder_big)
        } ?: run {
            binding.logoView.showPlaceholder(R.drawable.icon_category_placeholder_big)
        }
    }
}
