/*
 * Hosts a game page in a web view and turns JSON messages from that page into app navigation.
 * onViewCreated wires the toolbar buttons, builds a Navigation object and sets the web view's
 * error, page-start and message callbacks. Navigation either pops the nav back stack or shows one
 * shared NavBottomSheetFragment with a destination id and optional arguments. Each onResume
 * publishes the fragment through the companion, hides the bottom nav and loads the URL from
 * apiWrapper. apiWrapper must be assigned before onResume, and navigation is only set once
 * onViewCreated has run.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.backend.ChatApiClient
import app.binding.ChanceBinding
import logging.Logger
import app.stories2.NavBottomSheetFragment
import app.ui.hideView
import app.ui.showView
import app.ui2.ScreenFragment
import ru.norradex.android.kozirnaya.karta.R as WebR
import androidx.core.os.bundleOf
import com.google.gson.Gson
import ru.norradex.android.domain.common.game.MediatorData
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import androidx.navigation.fragment.NavHostFragment

class GameFragment : ScreenFragment<ChanceBinding>() {

    /**
     * Used only to parse each page message into MediatorData.
     */
    val gson: Gson = Gson()
    /**
     * Lateinit: reading it before assignment, as loadGameUrl does on every onResume, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiWrapper: ChatApiClient
    /**
     * Assigned in onViewCreated and read by the page message listener and navigateBackDelayed.
     */
    lateinit var navigation: Navigation

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChanceBinding {
        return ChanceBinding.inflate(inflater, container, false)
    }

    /**
     * Takes the URL string from getGameWidget, logs it, then hands it to chanceWebView.loadUrl.
     */
    fun loadGameUrl() {
        apiWrapper.getGameWidget().also {
            Logger.log(it)
            binding.chanceWebView.loadUrl(it)
        }
    }


    override fun onResume() {
        super.onResume()
        // Set here and cleared in onDestroy, so getCurrent() is non-null only between those two calls.
        currentInstance = this

        (activity as? MainActivity)?.hideBottomNav()
        // The game URL is requested and loaded again every time onResume runs.
        loadGameUrl()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The toolbar back button pops the same back stack as the page's "::back" command,
            // through NavHostFragment.findNavController(...).popBackStack().
            backButton.backButton.setOnClickListener(::goBack)
            shareIcon.setOnClickListener(::showGuaranteeInfo)

            // A new Navigation, with its own bottom sheet, is built each time the view is created.
            navigation = object : Navigation {

                // One sheet instance serves every destination; each open method sets
                // destinationId, and sometimes navArguments, before calling show.
                val sheet = NavBottomSheetFragment()

                override fun openMainScreen() {
                    // Passing false keeps mainScreenFragment on the stack, so everything above it
                    // is popped and it becomes the top entry.
                    navController.popBackStack(R.id.mainScreenFragment, false)
                }

                override fun openBuyAttempts() {
                    sheet.destinationId = R.id.buyGameAttemptFragment
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openTransactions() {
                    sheet.destinationId = R.id.transactionsHistoryFragment
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openGift(giftId: Long) {
                    sheet.destinationId = R.id.giftViewFragment
                    sheet.navArguments = bundleOf("GIFT_ID" to giftId)
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openMyGifts() {
                    sheet.destinationId = R.id.myGiftsFragment
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openMyGift(reserveId: Long) {
                    sheet.destinationId = R.id.giftMyViewFragment
                    // The reserve id travels under the same GIFT_ID key that openGift uses for a
                    // gift id.
                    sheet.navArguments = bundleOf("GIFT_ID" to reserveId)
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openCoupon(couponId: Long) {
                    sheet.destinationId = R.id.couponViewFragment
                    sheet.navArguments = bundleOf("PARAM_COUPON_ID" to couponId)
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openMyCoupons() {
                    sheet.destinationId = R.id.myCouponsFragment
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun openMyCoupon(couponId: Long) {
                    sheet.destinationId = R.id.myCouponViewFragment
                    sheet.navArguments = bundleOf("PARAM_MY_COUPON_ID" to couponId)
                    sheet.show(this@GameFragment.childFragmentManager, null)
                }

                override fun goBack() {
                    NavHostFragment.findNavController(this@GameFragment).popBackStack()
                }
            }

            with(chanceWebView) {

                // The network message stays visible after an error until callbackStarted hides it
                // when the next load begins.
                callbackError = {
                    binding.messageText.text = "Проверьте подключение к сети Интернет"
                    binding.messageText.showView()
                }
                callbackStarted = {
                    binding.messageText.hideView()
                }

                // Commands sent by the game page are mapped to app navigation
                listener = { messsage ->
                    val data = gson.fromJson(messsage, MediatorData::class.java)
                    data.page?.also { picture ->
                        when (picture) {
                            "main_page" -> navigation.openMainScreen()
                            "buy_game_attempts" -> navigation.openBuyAttempts()
                            "transactions_page" -> navigation.openTransactions()
                            "gift_page" -> navigation.openGift(data.gift_id?.toLong() ?: return@also)
                            "my_gifts_page" -> navigation.openMyGifts()
                            "my_gift_page" -> data.reserve_id?.let {
                                // For {"page":"my_gift_page"} with no reserve_id, let is skipped
                                // and the elvis opens the my-gifts list. By contrast, gift_page
                                // without gift_id returns from also and does nothing.
                                navigation.openMyGift(it.toLong())
                            } ?: navigation.openMyGifts()
                            "coupon_page" -> navigation.openCoupon(data.coupon_id?.toLong() ?: return@also)
                            "my_coupons_page" -> navigation.openMyCoupons()
                            "my_coupon_page" -> data.coupon_id?.let {
                                // Same fallback as my_gift_page: a missing coupon_id opens the
                                // my-coupons list instead.
                                navigation.openMyCoupon(it.toLong())
                            } ?: navigation.openMyCoupons()
                            "::refresh" -> binding.run {
                                // Posting queues the reload on the web view's thread, so it runs
                                // after this listener call returns, not inside it.
                                chanceWebView.post(::refreshPage)
                            }
                            "::back" -> binding.run {
                                // Also deferred with post; goBackDelayed ends in
                                // navigation.goBack, which pops one back-stack entry.
                                chanceWebView.post(::goBackDelayed)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * The anonymous object built in onViewCreated is the implementation this fragment uses.
     */
    interface Navigation {
        fun openMainScreen()
        fun openBuyAttempts()
        fun openTransactions()
        fun openGift(giftId: Long)
        fun openMyGifts()
        fun openMyGift(reserveId: Long)
        fun openCoupon(couponId: Long)
        fun openMyCoupons()
        fun openMyCoupon(couponId: Long)
        fun goBack()
    }

    override fun getContentType() = "Игра Шанс"

    override fun onDestroy() {
        super.onDestroy()
        currentInstance = null
    }

    /**
     * The View parameter is unused; it is there so ::goBack fits View.OnClickListener.
     */
    private fun goBack(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Although wired to shareIcon, it sends fixed promotional text with a link through shareText.
     */
    private fun showGuaranteeInfo(v: View) {
        shareText("Гарантированные подарки в игре Шанс - попробуй https://brand.example/game-chance")
    }

    /**
     * A no-argument wrapper, so ::refreshPage can be posted as a Runnable.
     */
    private fun refreshPage() {
        reloadWebView()
    }

    private fun goBackDelayed() {
        navigateBackDelayed()
    }

    /**
     * Reloads the inner WebView found under WebR.id.web, keeping the current page rather than
     * requesting a new game URL.
     */
    private fun reloadWebView() {
        (binding.chanceWebView.findViewById<View>(WebR.id.web) as WebView).reload()
    }

    /**
     * Delegates to navigation, so it pops the same back stack as the toolbar button.
     */
    private fun navigateBackDelayed() {
        navigation.goBack()
    }

    companion object {
        /**
         * A static reference to the fragment, held from onResume until onDestroy.
         */
        private var currentInstance: GameFragment? = null

        /**
         * Returns null before the first onResume and after onDestroy.
         */
        fun getCurrent(): GameFragment? = currentInstance
    }
}
