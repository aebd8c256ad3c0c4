/*
 * Shows one of the user's gifts, its reservation state and the address where it can be picked up,
 * and lets the user cancel a reservation. The gift id comes from the GIFT_ID argument in onCreate.
 * onActivityCreated builds GiftBookingViewModel from the factory, asks it to load that gift, and
 * observes its gifts, completed and events data. onResume calls bookGift with the same id each
 * time the screen comes back. Every gifts emission rebinds the whole screen through bindGift,
 * while cancelling goes through a floating dialog that calls cancelBooking and then reacts to the
 * completed signal.
 */
package ru.norradex.android.kozirnaya.karta.fragment.gifts

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.map2.BaseMVVMFragment
import app.binding.MyGiftViewBinding
import factory.GiftsListViewModelFactory
import formatters.CoinsFormatter
import formatters.DistanceFormatter
import formatters.TimeFormatter
import app.gift.MyGiftForView
import imageloader.ImageLoaders as ImageLoader
import app.model.Gift
import app.model.GiftRelease
import androidx.navigation.fragment.findNavController
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.base.TextViewDistance
import timber.log.Timber
import app.ui.ViewActions
import app.ui.bindStatusLeft
import app.gifts3.GiftBookingViewModel

class MyGiftViewFragment : BaseMVVMFragment<MyGiftViewBinding>(), ViewActions {
  /**
   * Must be assigned before onActivityCreated runs, because that method calls it to build the view
   * model.
   */
  lateinit var factory: GiftsListViewModelFactory

  private lateinit var viewModel: GiftBookingViewModel
  /**
   * Stays null only when the fragment has no arguments, and then no loading or booking by id is
   * requested.
   */
  private var giftId: Long? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // Bundle.getLong returns 0 when the key is absent, so any arguments bundle makes giftId
      // non-null.
      this.giftId = it.getLong("GIFT_ID")
    }
  }

  override fun onResume() {
    super.onResume()
    // onResume comes after onActivityCreated in the lifecycle, so viewModel is already initialised
    // here.
    giftId?.let {
      viewModel.bookGift(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Lets the content container animate size changes, such as the address block or price wrapper
    // being shown or hidden in bindGift.
    binding.myGiftContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    binding.buttonBack.root.setOnClickListener { onRootClick(it) }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MyGiftViewBinding {
    return MyGiftViewBinding.inflate(inflater, container, false)
  }

  override fun getContentType(): String {
    return "Просмотр моего подарка"
  }

  @SuppressLint("SetTextI18n")
  fun bindGift(forView: MyGiftForView) {
    forView.giftSrc?.let { ImageLoader.load(binding.giftBigImage, it ) }
    forView.brandLogo?.let { ImageLoader.load(binding.imageViewBrandLogo, it )}

    binding.buttonBack.backButton.setOnClickListener { onBackButtonClick(it) }
    binding.textViewGiftName.text = forView.gift.name


    // Without an address the whole pickup block is hidden, so distance, schedule and phone are
    // neither filled nor wired.
    if (forView.address != null) {
      binding.addressContainer.showView()
      binding.reserveAddress.text = forView.address?.addressStr
      binding.reserveSchedule.let { forView.schedule?.bindStatusLeft(it) }
      binding.reserveDistance.apply {
        text = forView.distance?.let { DistanceFormatter.format(it) }
        setOnClickListener { openMap(forView, this, it) }
      }
      binding.reservePhone.callPhone(phone = forView.address?.phonePublic)
    } else {
      binding.addressContainer.hideView()
    }

    // The wrapper is hidden only for an explicit zero price; with no reservation the safe call
    // gives null, which is not 0L, so the wrapper stays visible.
    forView.reservation.let { gift ->
      if (gift?.giftPriceCoins == 0L) {
        binding.giftPriceWrapper.hideView()
      } else {
        binding.giftPriceWrapper.showView()
      }
    }
    binding.cardViewPriceWrapper.showView()

    forView.reservation?.let { reservation ->
      if (reservation.releasedDate == 0L || reservation.releasedDate == null)  {
        binding.myGiftCancelReservation.showView()
        binding.textViewYouReservation.text = "Забронирован до ${reservation.reservationEndDate?.let { TimeFormatter.format(it) }}"
          .replace("\n", " ")
        binding.myGiftCancelReservation.setOnClickListener { onReserveClick(forView, it) }
      } else {
        binding.textViewYouReservation.text = "Получен ${reservation.releasedDate?.let { TimeFormatter.format(it) }}"
          .replace("\n", " ")
        binding.myGiftCancelReservation.setOnClickListener(null)
        binding.myGiftCancelReservation.hideView()
      }
    }
    val coins = forView.reservation?.giftPriceCoins

    // For example, 50 coins gives "50 ", then CoinsFormatter's wording for 50, then " + 1₽".
    val giftCoinsCost = "${coins} ${context?.let { CoinsFormatter.format(it, coins ?: 0L) }} + 1₽"
    binding.giftCoinsCost.text = giftCoinsCost
    binding.textViewBrandName.text = forView.brand?.name
    binding.textViewGiftDescription.text = forView.gift.description
  }

  /**
   * Opens the address coordinates as a geo: URI in whatever app handles ACTION_VIEW; any failure,
   * such as no handler, is only logged.
   */
  private fun openMap(forView: MyGiftForView, distanceView: TextViewDistance, view: View) {
    try {
      // Create a Uri from an intent string. Use the result to create an Intent.
      val gmmIntentUri = Uri.parse("geo:${forView.address?.latitude},${forView.address?.longitude}")

      // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
      val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

      distanceView.context?.startActivity(mapIntent)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  private fun onReserveClick(forView: MyGiftForView, view: View) {
    // Passes the reservation, possibly null, so the dialog can show how many coins come back.
    showCancelReservationDialog(forView.gift, forView.reservation)
  }

  private fun onRootClick(view: View) {
    findNavController().navigateUp()
  }

  private fun onBackButtonClick(view: View) {
    findNavController().navigateUp()
  }

  @SuppressLint("SetTextI18n")
  private fun showCancelReservationDialog(gift: Gift, giftRelease: GiftRelease?)
  {
    showLayoutMessage(R.layout.floating_cancel_reservation) { reservation ->
      val coinsForBack = giftRelease?.giftPriceCoins ?: 0L
      // With no reservation or a zero price there is nothing to refund, so both refund lines are
      // hidden.
      if (coinsForBack == 0L) {
        reservation.findViewById<TextView>(R.id.textViewBackCoins).hideView()
        reservation.findViewById<TextView>(R.id.textViewLabelWaiting).hideView()
      } else {
        reservation.findViewById<TextView>(R.id.textViewBackCoins).showView()
        reservation.findViewById<TextView>(R.id.textViewLabelWaiting).showView()
      }
      reservation.findViewById<TextView>(R.id.textViewBackCoins).text = "$coinsForBack монет"
      reservation.findViewById<Button>(R.id.buttonClose)?.setOnClickListener {
        reservation.hide()
      }
      reservation.findViewById<Button>(R.id.buttonCancel)?.setOnClickListener {
        // Cancels by the id from the arguments, not by the gift object handed to this dialog.
        viewModel.cancelBooking(giftId!!)
        reservation.hide()
        // Clearing the listener makes later taps on the same view do nothing, so cancelBooking is
        // sent once per dialog.
        reservation.findViewById<Button>(R.id.buttonCancel)?.setOnClickListener(null)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The view model outlives the view, so when the view is recreated the gift is not loaded
    // again; only the observers below are registered again, tied to the new view lifecycle.
    if (!this::viewModel.isInitialized) {
      viewModel = factory.create(GiftBookingViewModel::class.java)
      giftId?.let { viewModel.loadGift(giftId = it) }
    }
    viewModel.gifts.observe(viewLifecycleOwner) { bindGift(it) }
    // Any completed emission is treated as a finished refusal: a message is shown and the screen
    // is left.
    viewModel.completed.observe(viewLifecycleOwner) { onGiftRefused() }
    viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
  }

  private fun onGiftRefused( ) {
    showMessage("Вы успешно отказались от подарка!")
    findNavController().navigateUp()
  }

  companion object {


  }
}
