/*
 * Shows one gift (image, name, price, the user's coin balance, description and pickup addresses)
 * and lets the user reserve it at a chosen address. The gift id comes from the fragment arguments
 * in onCreate. onActivityCreated builds the view model from factory on first use, which must be
 * set by then, starts loading, and observes three LiveData streams. The address adapter feeds two
 * subjects: a selected id opens the address screen, while an address state opens a floating
 * reservation layer whose reserve button calls reserveGiftForUser.
 */
package ru.norradex.android.kozirnaya.karta.fragment.gifts

import app.gifts2.AddressGiftAdapter
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.map2.BaseMVVMFragment
import app.binding.GiftViewBinding
import factory.GiftsViewModelFactory
import formatters.DistanceFormatter
import formatters.PriceFormatter
import app.gift.GiftAddressState
import app.gift.GiftForView
import imageloader.ImageLoaders as ImageLoader
import app.ui.state.ViewState
import androidx.navigation.fragment.findNavController
import ru.norradex.android.kozirnaya.karta.R
import timber.log.Timber
import app.ui.bindStatusLeft
import app.ui.hideView
import app.ui.showView
import app.gifts3.GiftOrderViewModel

class GiftViewFragment : BaseMVVMFragment<GiftViewBinding>() {
  lateinit var factory: GiftsViewModelFactory

  private lateinit var viewModel: GiftOrderViewModel

  private var giftId: Long? = null

  private val addressesAdapter = AddressGiftAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Bundle.getLong returns 0 for a missing key, so giftId is null only when there are no
    // arguments at all.
    arguments?.let { giftId = it.getLong("GIFT_ID") }
    // The adapter is a field and these subscriptions are made in onCreate, so both outlive view
    // recreation and are disposed only when the fragment is destroyed.
    disposeOnDestroy(addressesAdapter.selectedIdSubject.subscribe(::onAddressClicked, ::logAddressError))
    disposeOnDestroy(addressesAdapter.addressSubject.subscribe(::onReserveClicked, ::logReserveError))
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, after onActivityCreated has assigned viewModel.
    giftId?.let { viewModel.reserveGift(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.giftContent.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

    binding.buttonBack.root.setOnClickListener {
      findNavController().popBackStack()
    }
  }

  override fun onDestroyView() {
    // Detaching lets the recycler from the destroyed view drop its link to the adapter, which the
    // fragment keeps and reattaches to the next view.
    binding.addressesRecycler.adapter = null
    super.onDestroyView()
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftViewBinding {
    return GiftViewBinding.inflate(inflater, container, false)
  }

  override fun getContentType(): String {
    return "Просмотр подарка"
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The view model lives in a fragment field, so loadGift runs only on first creation, while the
    // observers are registered again for each new viewLifecycleOwner.
    if (!::viewModel.isInitialized) {
      viewModel = factory.create(GiftOrderViewModel::class.java)
      giftId?.let { viewModel.loadGift(it) }
    }

    viewModel.giftOrder.observe(viewLifecycleOwner, Observer(::onGiftLoaded))

    viewModel.completed.observe(viewLifecycleOwner, Observer(::onReservedChanged))

    viewModel.events.observe(viewLifecycleOwner, Observer(::onStateChanged))
  }

  private fun onGiftLoaded(it: GiftForView) {
    viewModel.cancelGift(it.gift.id)
    bindGiftForView(it)
  }

  private fun onReservedChanged(it: Boolean?) {
    // Both null and false are ignored; only true shows the success layer.
    if (it == true) showSuccessMessage()
  }

  private fun onStateChanged(it: ViewState) {
    handleSnack(it)
  }

  private fun onAddressClicked(it: Long) {
    navigateToAddress(it)
  }

  private fun logAddressError(it: Throwable) {
    Timber.i(it)
  }

  private fun onReserveClicked(it: GiftAddressState) {
    showReservationDialog(it)
  }

  private fun logReserveError(it: Throwable) {
    Timber.i(it)
  }

  private fun navigateToAddress(it: Long) {
    navigateSafe(
      R.id.addressViewFragment,
      Bundle().apply { putLong("ADDRESS_ID", it) }
      , slideNavOptions()
    )
  }

  private fun showSuccessMessage() {
    showMessage("Вы успешно забронировали подарок!")
    showLayoutMessage(R.layout.layout_success_gift_reserved) { inflatedMessageReserved ->
      inflatedMessageReserved.post {
        inflatedMessageReserved.show()

        inflatedMessageReserved.findViewById<View>(R.id.closeSuccessGift)
          .setOnClickListener {
            inflatedMessageReserved.hide()
          }
      }
    }
  }

  private fun showReservationDialog(data: GiftAddressState) {
    showLayoutMessage(R.layout.floating_reservation) { reservation ->

      reservation.findViewById<View>(R.id.btnReserveCancel)
        .setOnClickListener {
          // Clearing the reserve listener here means a tap reaching the hidden layer cannot start
          // a reservation.
          reservation.hide()

          val buttonReserved = reservation.findViewById<View>(R.id.btnReserve)
          if (buttonReserved != null) {
            buttonReserved.setOnClickListener(null)
          }
        }

      reservation.findViewById<TextView>(R.id.reservationAdddressText)
        .text = data.address?.addressStr


      // Without a schedule, the schedule view is left unbound.
      data.schedule?.let { schedule ->
        schedule.bindStatusLeft(reservation.findViewById(R.id.reservationAdddressSchedule))
      }

      reservation.findViewById<TextView>(R.id.reservationDistance)
        .text = DistanceFormatter.format(data.distance)

      // The listener clears itself before hiding, so each opening of the layer sends at most one
      // reservation request.
      val buttonReserved = reservation.findViewById<View>(R.id.btnReserve)
      if (buttonReserved != null) {

        buttonReserved.setOnClickListener {

          // The !! operators throw NullPointerException if the address, its id or giftId is null.
          viewModel.reserveGiftForUser(data.address?.id!!, giftId!!)

          // the reservation layer's own button
          buttonReserved.setOnClickListener(null)

          reservation.hide()
        }
      }
    }
  }

  @SuppressLint("SetTextI18n")
  fun bindGiftForView(giftForView: GiftForView) {
    giftForView.giftSrc?.let { imagePath -> ImageLoader.load(binding.bigImage, imagePath) }
    binding.nameText.text = giftForView.gift.name

    val price = giftForView.gift.priceCoins
    // For example, priceCoins of 0 or null hides the price card, and 150 shows it.
    if (price == null || price == 0L) {
      binding.priceCard.hideView()
    } else {
      binding.priceCard.showView()
    }

    binding.youCoinsText.text =
      "Всего доступно: ${giftForView.you?.coinsAccount?.toString() ?: "-"} ${context?.let{
        PriceFormatter.format(it, giftForView.you?.coinsAccount ?: 0L)}}"

    binding.coinsCost.text =
      "${giftForView.gift.priceCoins?.toString()} ${context?.let { PriceFormatter.format(it, giftForView.gift.priceCoins ?: 0L) }} + 1₽"

    binding.descriptionText.text = giftForView.gift.description

    if (giftForView.listAddressesFor.isEmpty()) {
      binding.addressesWrapper.hideView()
    } else {
      binding.addressesWrapper.showView()
    }

    val recycler = binding.addressesRecycler

    // The second argument uses the same rule as the price card: true only for a non-null, non-zero
    // price.
    addressesAdapter.updateAddresses(giftForView.listAddressesFor, giftForView.gift.priceCoins.let { it != null && it != 0L })

    // The adapter is attached once per view; later loads only refresh its data through
    // updateAddresses.
    if (recycler.adapter == null) {
      recycler.adapter = addressesAdapter
    }
  }

  companion object
}
