/*
 * Lists the user's gifts in a three-column grid and opens the chosen one. Clicks from
 * MyGiftsAdapter are subscribed in onCreate and disposed on destroy. onActivityCreated creates
 * GiftListViewModel and observes its gifts and events, and onResume asks it to load and request
 * gifts, so the list refreshes each time the screen returns. Each gifts emission goes to
 * showGifts, and a clicked id is passed under the GIFT_ID key that MyGiftViewFragment reads.
 */
package ru.norradex.android.kozirnaya.karta.fragment.gifts

import app.gifts2.MyGiftsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map2.BaseMVVMFragment
import app.binding.MyGiftsBinding
import factory.GiftDetailViewModelFactory
import app.gift.MyGift
import androidx.navigation.fragment.findNavController
import ru.norradex.android.kozirnaya.karta.R
import timber.log.Timber
import app.ui.hideView
import app.ui.showView
import app.gifts3.GiftListViewModel

class MyGiftsFragment : BaseMVVMFragment<MyGiftsBinding>() {
  lateinit var factory: GiftDetailViewModelFactory

  private lateinit var viewModel: GiftListViewModel
  /**
   * Created once per fragment instance, so it and its click stream survive view recreation.
   */
  private val myGiftsAdapter = MyGiftsAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val subscribe = myGiftsAdapter.clickSubject.subscribe(
      { openGift(it) },
      { Timber.i(it) }
    )
    disposeOnDestroy(subscribe)
  }

  override fun onResume() {
    super.onResume()
    viewModel.loadGifts()
    viewModel.requestGifts()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.backButton.root.setOnClickListener { onBackButtonClick(it) }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MyGiftsBinding {
    return MyGiftsBinding.inflate(inflater, container, false)
  }

  override fun getContentType(): String {
    return "Мои подарки"
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    if (!this::viewModel.isInitialized) {
      viewModel = factory.create(GiftListViewModel::class.java)
    }

    viewModel.gifts.observe(viewLifecycleOwner) { showGifts(it) }
    viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
  }

  private fun onBackButtonClick(view: View) {
    findNavController().navigateUp()
  }

  private fun openGift(giftId: Long) {
    val bundle = Bundle().apply {
      putLong("GIFT_ID", giftId)
    }
    navigateSafe(
      R.id.giftMyViewFragment,
      bundle,
      slideNavOptions()
    )

  }

  private fun showGifts(gifts: List<MyGift>) {
    myGiftsAdapter.setGifts(gifts)


    if (gifts.isEmpty()) {
      binding.emptyGiftsHolder.showView()
      // Detaching the adapter when the list is empty means the next non-empty list reattaches it
      // below.
      binding.myGiftsRecycler.adapter = null
    } else {
        binding.emptyGiftsHolder.hideView()

        binding.myGiftsRecycler.setupRecyclerView(
          context = binding.myGiftsRecycler.context,
          spanCount = 3
        )

      // Attaching only when missing keeps the adapter from being reset on every emission.
      if (binding.myGiftsRecycler.adapter == null) {
        binding.myGiftsRecycler.adapter = myGiftsAdapter
      }

    }
  }
}
