/*
 * Fills the address screen footer from one AddressForView. Each section is shown or hidden by its
 * own null, empty or zero check, so calling bindAddress again resets every section from the new
 * data. The full schedule is filled only when the user expands it; the one-line status is bound at
 * the end of bindAddress.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.info

import address.AddressForView
import app.actions.ui.CustomApiAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.AddressFooterBinding
import app.distance.format
import app.ui.ViewActions
import app.ui.bindStatusRight
import app.ui.openUrl
import app.util.toEpochMillis

/**
 * Виджет нижнего блока экрана адреса: описание, рейтинг, телефон, расстояние, сайт,
 * кастомные виджеты, расписание и отзывы.
 */
class AddressFooterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewActions {

    val binding = AddressFooterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Обновляет footer по данным адреса: описание, рейтинг, телефон, расстояние, сайт, кастомные виджеты, расписание.
     *
     * @param addressForView данные адреса для отображения в блоке footer
     * @param customApiAdapter адаптер кастомных виджетов, отображаемых в блоке; null — блок скрыт
     */
    fun bindAddress(addressForView: AddressForView, customApiAdapter: CustomApiAdapter?) {
        if (addressForView.companyAddress.descr.isNullOrEmpty()) {
            binding.description.hideView()
        } else {
            addressForView.companyAddress.descr?.let {
                binding.description.setText(it)
            }

            binding.description.showView()
        }

        // Visible is restored first because an earlier bind may have hidden it. Rating 0 without a
        // transaction hides the whole block; a non-zero rating without a transaction hides only
        // the review button; with a transaction the button shows even at rating 0.
        binding.ratingAddress.root.showView()
        if (addressForView.companyAddress.rating == 0f && addressForView.transactionExist.not()) {
            binding.ratingAddress.root.hideView()
        } else if (addressForView.transactionExist.not()) {
            binding.ratingAddress.leaveReviewButton.hideView()
        } else {
            binding.ratingAddress.leaveReviewButton.showView()
        }

        if (addressForView.companyAddress.phonePublic.isNullOrEmpty()) {
            binding.phone.hideView()
        } else {
            binding.phone.setPhone(addressForView.companyAddress.phonePublic)
            binding.phone.showView()
        }

        // Latitude 0.0 counts as missing; in that case only the distance text is hidden, not the
        // distance root.
        if (addressForView.companyAddress.latitude == null || addressForView.companyAddress.latitude == 0.0) {
            binding.addressDistance.textViewAddressDistance.hideView()
        } else {
            binding.addressDistance.textViewAddressDistance.geoClick(
                addressForView.companyAddress.toEpochMillis().format(),
                lat = addressForView.companyAddress.latitude,
                lon = addressForView.companyAddress.longitude
            )

            binding.addressDistance.root.geoClick(
                lat = addressForView.companyAddress.latitude,
                lon = addressForView.companyAddress.longitude
            )

            binding.addressDistance.textViewAddressDistance.showView()
        }

        val self = this
        // The text shows siteUrl but a tap opens siteUrlRaw, doing nothing if that is null. The
        // elvis branch hides the block only when siteUrl is null, since the let block never yields
        // null.
        addressForView.siteUrl?.let {
            binding.site.root.showView()
            binding.site.siteUrl.text = it

            binding.site.root.setOnClickListener {
                addressForView.siteUrlRaw?.let {
                    it.openUrl(self.context)
                }
            }
        } ?: binding.site.root.hideView()

        if (customApiAdapter == null) {
            binding.customsWidgets.hideView()
        } else {
            binding.customsWidgets.showView()
            binding.customsWidgets.adapter = customApiAdapter
        }

        // The listener is replaced on each bind. Arrow level 2 marks expanded and 1 collapsed; the
        // full schedule is refilled on every expand, but only if its root is an
        // AddressScheduleWidget and scheduleManager is not null.
        binding.brandSchedule.scheduleClick.setOnClickListener {
            if (binding.brandSchedule.fullSchedule.root.visibility == View.GONE) {
                binding.brandSchedule.fullSchedule.root.showView()

                binding.brandSchedule.arrowBigDown.setImageLevel(2)
                addressForView.scheduleManager?.let {
                    (binding.brandSchedule.fullSchedule.root as? AddressScheduleWidget)?.setSchedule(it)
                }
            } else {
                binding.brandSchedule.fullSchedule.root.hideView()
                binding.brandSchedule.arrowBigDown.setImageLevel(1)
            }
        }

        if (addressForView.companyAddress.rating != 0f) {
            // The default-locale format may produce a decimal comma, which is replaced by a dot:
            // rating 4.7 in a Russian locale gives "4,7", shown as "4.7".
            binding.ratingAddress.ratingStars.text =
                String.format("%1.1f", addressForView.companyAddress.rating).replace(',', '.')
            binding.ratingAddress.ratingBar.rating = addressForView.companyAddress.rating
        } else {
            binding.ratingAddress.ratingStars.text = ""
            binding.ratingAddress.ratingBar.rating = 0f
        }

        // Without a schedule manager or status, the status text keeps its previous value.
        addressForView.scheduleManager?.getStatus()?.let {
            it.bindStatusRight(binding.brandSchedule.scheduleText)
        }
    }
}
