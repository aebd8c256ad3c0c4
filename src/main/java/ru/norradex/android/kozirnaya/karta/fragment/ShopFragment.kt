package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.map2.BaseMVVMFragment
import app.binding.FragmentShopBinding
import app.viewmodels.ShopPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.ui.state.ViewState
import app.viewmodel2.CouponsGiftsViewModel
import ru.norradex.android.kozirnaya.karta.R
import app.ui.showView

class ShopFragment: BaseMVVMFragment<FragmentShopBinding>() {

    @set:Inject
    lateinit var factory: ShopPresenter
    private lateinit var viewModel: CouponsGiftsViewModel

    private var giftsCount = 0
    private var couponsCount = 0

    /**
     * Redraws both badges from the stored counts, so a change to either count refreshes both. A
     * count of zero or less hides the badge with GONE, so it takes no layout space.
     */
    private fun updateBadges() {
        // купоны
        if (couponsCount > 0) {
            binding.badgeBannerCouponsForBonuses.isVisible = true
            binding.badgeBannerCouponsForBonusesCount.text = couponsCount.toString()
        } else {
            binding.badgeBannerCouponsForBonuses.isGone = true
        }
        // подарки
        if (giftsCount > 0) {
            binding.badgeBannerGiftsForCoins.isVisible = true
            binding.badgeBannerGiftsForCoinsCount.text = giftsCount.toString()
        } else {
            binding.badgeBannerGiftsForCoins.isGone = true
        }
    }

    /**
     * Both streams update views, so they are observed on the main thread. Each subscription is
     * released through disposeOnDestroy.
     */
    private fun bindViewModel() {
        // купоны
        viewModel.couponsCountObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCouponsBadgeChanged)
            .disposeOnDestroy()
        // подарки
        viewModel.giftsCountObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onGiftsBadgeChanged)
            .disposeOnDestroy()
        viewModel.clearCounters()
    }

    private fun onCouponsBadgeChanged(coupons: Int) {
        couponsCount = coupons
        updateBadges()
    }

    private fun onGiftsBadgeChanged(gifts: Int) {
        giftsCount = gifts
        updateBadges()
    }

    private fun setMyGiftsLabel(count: Int?) {
        // Null or zero clears the label. A count of 3 shows as "3" followed by two spaces.
        binding.myGifts.binding.label.text = if (count == null || count == 0) {
            null
        } else {
            "$count  "
        }
    }

    private fun setMyCouponsLabel(count: Int?) {
        binding.myCoupons.binding.label.text = if (count == null || count == 0) {
            null
        } else {
            "$count  "
        }
    }

    private fun onMessage(state: ViewState) {
        handleSnack(state)
    }

    private fun onMyCouponsClick(view: View) {
        openMyCoupons()
    }

    private fun onMyGiftsClick(view: View) {
        openMyGifts()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onCouponsClick(view: View) {
        openCoupons()
    }

    private fun onGiftsClick(view: View) {
        openGifts()
    }

    private fun openCoupons() {
        navigateSafe(R.id.couponsFragment)
    }

    private fun openGifts() {
        navigateSafe(R.id.giftsFragment)
    }

    private fun openMyCoupons() {
        navigateSafe(R.id.myCouponsFragment)
    }

    private fun openMyGifts() {
        navigateSafe(R.id.myGiftsFragment)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShopBinding {
        return FragmentShopBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the screen is first shown.
        viewModel.observeGiftsUpdates()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.backButton.setOnClickListener(::onBackClick)
        binding.myCoupons.binding.shadow.showView()
        binding.couponsForBonuses.binding.shadow.showView()
        binding.couponsForBonuses.setOnClickListener(::onCouponsClick)
        binding.giftsForCoins.setOnClickListener(::onGiftsClick)
        binding.myCoupons.setOnClickListener(::onMyCouponsClick)
        binding.myGifts.setOnClickListener(::onMyGiftsClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model outlives view recreation, so it is fetched and loadCounts runs only once
        // per fragment instance. The observers below are registered again for each new view and
        // end with viewLifecycleOwner.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(CouponsGiftsViewModel::class.java)
            viewModel.loadCounts()
        }
        viewModel.giftsCountLive.observe(viewLifecycleOwner) {
            setMyGiftsLabel(it)
        }

        viewModel.couponsCountLive.observe(viewLifecycleOwner) {
            setMyCouponsLabel(it)
        }

        viewModel.events.observe(viewLifecycleOwner) {
            onMessage(it)
        }
        // Runs on every onActivityCreated, after the view model is certain to exist.
        bindViewModel()
    }

    override fun getContentType(): String
        = "Магазин"
}
