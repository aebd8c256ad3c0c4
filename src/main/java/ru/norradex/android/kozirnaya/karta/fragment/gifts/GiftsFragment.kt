/*
 * Shows a gift catalogue with a coins header, a two-tab pager and a search header. The view model
 * is obtained once from the injected factory in onActivityCreated, and its LiveData feed the coins
 * card and the adapter's two gift lists. onResume then reloads reservations, user and coins, so
 * the observed data refresh each time the screen returns. A tapped gift id from the adapter's
 * selection stream becomes navigation carrying that id, and pendingFlag on the view model keeps
 * the header's search state across view recreation.
 */
package ru.norradex.android.kozirnaya.karta.fragment.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.GiftsBinding
import app.gift.CoinsProgress
import app.gifts2.GiftSectionsAdapter
import app.gifts3.ProfileViewModel
import app.map2.BaseMVVMFragment
import com.google.android.material.tabs.TabLayoutMediator
import factory.ProfileViewModelFactory
import ru.norradex.android.kozirnaya.karta.R

class GiftsFragment : BaseMVVMFragment<GiftsBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftsBinding = GiftsBinding.inflate(inflater, container, false)
    override fun getContentType(): String {
        return "Подарки"
    }

    /**
     * Back always goes to the main screen instead of popping the stack; false is handed back to
     * the base class.
     */
    override fun handleBackPressed(): Boolean {
        navigateSafe(R.id.action_global_mainFragment_from_gifts)
        return false
    }

    /**
     * Must be assigned before onActivityCreated runs, or the factory call there throws.
     */
    lateinit var factory: ProfileViewModelFactory

    private lateinit var viewModel: ProfileViewModel

    /**
     * Created with the fragment, so it outlives each view and must be detached in onDestroyView.
     */
    private val adapter = GiftSectionsAdapter()

    private var openFromPush = false

    private fun openMyGifts() {
        navigateSafe(R.id.action_giftsFragment_to_myGiftsFragment)
    }

    private fun openCoinsRules() {
        navigateSafe(R.id.action_giftsFragment_to_coinsRulesFragment)
    }

    private fun bindCoins(coins: CoinsProgress) {
        binding.cardViewHeaderCoins.coinsRate.text = coins.coinsRate.toString()
        binding.cardViewHeaderCoins.coinsProgress.setProgressCounts(coins.coinsRate, coins.collectedBonuses)
        binding.cardViewHeaderCoins.allCoins.text = coins.userCoins.toString()
    }

    private fun openGift(id: Long) {
        val bundle = Bundle().apply {
            putLong("GIFT_ID", id)
        }
        navigateSafe(R.id.action_giftsFragment_to_giftViewFragment, bundle)
    }

    private fun setupViews() {
        binding.giftsPager.adapter = adapter
        binding.headerGifts.onTextChange = { adapter.filterAll(it) }
        // Position 0 is labelled all gifts and every other position is labelled by partners.
        TabLayoutMediator(binding.toggleGifts.tabLayout, binding.giftsPager) { tab, position -> tab.text = if (position == 0) "Все подарки" else "По партнерам" }.attach()
        binding.cardViewHeaderCoins.infoIcon.setOnClickListener { openCoinsRules() }
        binding.cardViewHeaderCoins.layout.setOnClickListener { navigateSafe(R.id.coinsTransactionsHistoryFragment) }
        // Both search and back store the inverse of the back state, which onViewStateRestored
        // feeds back via switchState(!flag).
        binding.headerGifts.additionalSearch = {
            viewModel.pendingFlag = !binding.headerGifts.isBackState()
        }
        binding.headerGifts.additionalBack = {
            viewModel.pendingFlag = !binding.headerGifts.isBackState()
        }
        binding.headerGifts.setTitle("Подарки")
        binding.headerGifts.binding.buttonBack.root.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.buttonMyGifts.setOnClickListener { openMyGifts() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False when there are no arguments or the key is absent.
        openFromPush = arguments?.getBoolean("GiftsFragment_open_from_push", false) ?: false
        // Tied to fragment destruction, not the view, so one subscription serves every recreated
        // view.
        adapter.selectionSubject.subscribe {
            openGift(it)
        }.disposeOnDestroy()
    }

    override fun shouldRetainLayers(): Boolean {
        return openFromPush
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadReservations()
        viewModel.loadUser()
        viewModel.loadCoins()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Cleared so the pager does not keep the fragment-scoped adapter after its view is gone.
        binding.giftsPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Null means the header state never changed, so nothing is restored.
        viewModel.pendingFlag?.also { binding.headerGifts.switchState(!it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps the same view model when this runs again for a recreated view.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(ProfileViewModel::class.java)
        }

        // Observers use viewLifecycleOwner so they are dropped with the view and not duplicated on
        // re-registration.
        viewModel.balance.observe(
            viewLifecycleOwner,
            {
                bindCoins(it)
            }
        )
        viewModel.giftTypes.observe(
            viewLifecycleOwner,
            {
                adapter.updateBrandGifts(it)
            }
        )
        viewModel.gifts.observe(
            viewLifecycleOwner,
            {
                adapter.updateShopGifts(it)
            }
        )
        viewModel.events.observe(viewLifecycleOwner, ::handleSnack)
    }

    companion object {

    }
}
