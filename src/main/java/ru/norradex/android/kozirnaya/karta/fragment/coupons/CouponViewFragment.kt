/*
 * Shows one coupon's details and lets the user exchange bonuses for a chosen number of copies. The
 * coupon id or alias comes from the fragment arguments in onCreate, and the view model is created
 * in onActivityCreated. LiveData from the view model then drive the screen: couponDetails fills
 * the views, the userId value is shown as the balance, and state toggles the buy button and opens
 * result dialogs. Confirming the purchase dialog calls spendCoupon with the buy widget's current
 * count.
 */
package ru.norradex.android.kozirnaya.karta.fragment.coupons

import com.google.firebase.analytics.FirebaseAnalytics
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.coupons.CouponViewModel
import app.coupons.CouponViewModel.CouponViewState
import app.binding.CouponViewBinding
import app.images.nullIfZero
import coupons.CouponViewModelFactory as CouponsViewModelFactory
import app.plural.bonusWord
import app.plural.couponWord
import imageloader.ImageLoaders as ImageLoader
import app.items.CouponDetails
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import ru.norradex.android.kozirnaya.karta.R
import ui.hideView
import ui.showView

class CouponViewFragment : BaseMVVMFragment<CouponViewBinding>() {

    lateinit var factory: CouponsViewModelFactory

    lateinit var viewModel: CouponViewModel

    /**
     * Set from the arguments, then overwritten with the id of each coupon shown. While it is null,
     * confirming a purchase sends nothing.
     */
    private var couponId: Long? = null
    private var couponAlias: String? = null

    /**
     * The same number goes to the buy widget's balance and to the header's bonus label.
     */
    private fun updateCount(count: Long) {
        binding.buyWidget.setBalance(count)
        binding.bonusHeader.bonusesForCoupon.text = count.toString()
    }

    private val buyCouponLayoutId = R.layout.floating_buy_coupons

    // Without an explicit title the message reports a failed bonus debit
    private fun showMessage(text: String, title: String = "Списать бонусы не удалось") {
        createSimpleFloating(text, title)
    }

    private val goToMyCouponsLayoutId = R.layout.floating_go_to_my_coupons

    private fun showGoToMyCoupons(count: Int) {
        showLayoutMessage(goToMyCouponsLayoutId) { dialog ->

            val c = viewModel.couponDetails.value
            // Logged each time the success dialog is built, with the loaded coupon's id, or null
            // if no details have arrived yet.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundleOf(FirebaseAnalytics.Param.ITEM_ID to c?.id))

            // A count above 1 picks the plural wording: a count of 3 gives "Коды купонов…" and
            // "доступны", while a count of 1 gives the singular forms.
            val couponPlural = if (count > 1) "Коды купонов отправлены уведомлением на Ваш телефон" else "Код купона отправлен уведомлением на Ваш телефон"

            dialog.findViewById<TextView>(ViewIds.goToCouponsText).text =

                """$couponPlural, а также ${if (count > 1) "доступны" else "доступен"} в разделе "Мои купоны""""

            dialog.findViewById<TextView>(ViewIds.goToCouponsButton)
                .setOnClickListener {
                    dialog.hide()
                    navigateToMyCoupons()
                }

            dialog.findViewById<TextView>(ViewIds.goToCouponsCloseButton)
                .setOnClickListener {
                    dialog.hide()
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCoupon(coupon: CouponDetails) {
        binding.header.setTitle(coupon.title)
        binding.header.setShareButton {
            coupon.shareUrl?.let { shareText(it) }
        }
        binding.nameLabel.text = coupon.name
        binding.description.setDescription(coupon.description, coupon.conditionsFile)
        // The available count, 0 when unknown.
        binding.quantityBlock.availableLabel.text = "${coupon.availableCount ?: 0} ${couponWord(coupon.availableCount ?: 0)}"
        couponId = coupon.id
        // A null availableCount becomes a limit of 0, matching the hidden buy block below.
        binding.buyWidget.setPriceAndLimit(coupon.price, (coupon.availableCount ?: 0).toInt())
        binding.blockDuration.durationView.text = coupon.blockDuration
        // The buy block is hidden when the count is null or 0. An availableCount of 5, for
        // example, shows it.
        if (coupon.availableCount == null || coupon.availableCount!!.toLong() == 0L) {
            hideView(binding.buyCouponWrapper)
        } else {
            showView(binding.buyCouponWrapper)
        }
        coupon.image?.let {
            with(ImageLoader) { binding.landscapeImage.loadImage(it) }
        } ?: run {
            // With no image, resource 0 clears any drawable left from an earlier coupon.
            binding.landscapeImage.setImageResource(0)
        }
    }

    private fun hideBuyButton() {
        binding.buyButton.requestState = false
        // The listener is removed as well, so taps do nothing while the state is not one of the
        // handled results.
        binding.buyButton.setOnClickListener(null)
    }

    private fun showBuyButton() {
        binding.buyButton.requestState = true
        binding.buyButton.setOnClickListener {
            val c = viewModel.couponDetails.value
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundleOf(FirebaseAnalytics.Param.ITEM_ID to c?.id))
            // Built from the widget at tap time. A price of 300 with a count of 2 reads "Обменять
            // 300 … на 2 …?".
            val p = "Обменять ${binding.buyWidget.currentPrice} ${bonusWord(binding.buyWidget.currentPrice)} на ${binding.buyWidget.count} ${couponWord(binding.buyWidget.count.toLong())}?"
            showLayoutMessage(buyCouponLayoutId) { dialog ->
                dialog.findViewById<TextView>(ViewIds.buyCouponQuestion).text = p
                // The description text also depends on the count: the plural string is used above
                // 1, the singular one otherwise.
                if (binding.buyWidget.count > 1) {
                    dialog.findViewById<TextView>(ViewIds.buyCouponDescription).setText(R.string.buyCouponDescription)
                } else {
                    dialog.findViewById<TextView>(ViewIds.buyCouponDescription).setText(R.string.buyCouponDescriptionOne)
                }
                dialog.findViewById<TextView>(ViewIds.buyCouponConfirmButton).setOnClickListener {
                    // Uses the id set by showCoupon or the arguments. The count is read again when
                    // the user confirms.
                    couponId?.let {
                        viewModel.spendCoupon(it, binding.buyWidget.count)
                    }
                    dialog.hide()
                }
                dialog.findViewById<TextView>(ViewIds.buyCouponCancelButton).setOnClickListener {
                    dialog.hide()
                }
            }
        }
    }

    private fun navigateToExpirationRules() {
        navigateSafe(R.id.expirationRulesFragment, null, slideNavOptions())
    }

    private fun navigateToMyCoupons() {
        navigateSafe(R.id.myCouponsFragment, null, slideNavOptions())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong yields 0 for a missing key, and the result passes through nullIfZero before
            // it is stored.
            couponId = (it.getLong("PARAM_COUPON_ID")).nullIfZero()
            couponAlias = it.getString("PARAM_COUPON_ALIAS")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // layoutTransition is null unless the layout declares one. CHANGING, which is off by
        // default, also animates bounds changes of the children that stay in the layout.
        binding.contentLayout.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        // The button label follows the selected count, so a count of 3 shows "Получить 3 …".
        binding.buyWidget.onCountChange = { count ->
            binding.buyButton.setText("Получить $count ${couponWord(count.toLong())}")
        }
        binding.bonusHeader.couponText.setOnClickListener {
            navigateToExpirationRules()
        }
    }

    override fun getContentType(): String
        = "Просмотр купона"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CouponViewBinding {
        return CouponViewBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created and the coupon loaded only once per fragment instance, so a
        // view rebuilt from the back stack reuses the loaded data.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(CouponViewModel::class.java)
            viewModel.loadCoupon(couponId, couponAlias)
        }
        // redeemCoupon is called here before the observers attach, and again at the end of this
        // method after they are registered.
        viewModel.redeemCoupon(couponId, couponAlias)
        viewLifecycleOwner.let { lo ->
            viewModel.events.observe(lo) { event -> handleSnack(event) }
            viewModel.state.observe(lo) {
                // Success, Error, ErrorCustom and Loaded all re-enable the buy button. Success and
                // both errors also open a dialog. Any other state disables the button and removes
                // its listener.
                when (it) {
                    is CouponViewState.Success -> {
                        showBuyButton()
                        showGoToMyCoupons(it.count)
                    }
                    is CouponViewState.Error -> {
                        showBuyButton()
                        // Without a title, showMessage falls back to its default failure heading.
                        showMessage(it.text)
                    }
                    is CouponViewState.ErrorCustom -> {
                        showBuyButton()
                        showMessage(it.text, it.title)
                    }
                    is CouponViewState.Loaded -> {
                        showBuyButton()
                    }
                    else -> {
                        hideBuyButton()
                    }
                }
            }
            // Observers are attached before loadUserId and loadBalance run, so their results reach
            // the header and the buy widget.
            viewModel.userId.observe(lo) { updateCount(it) }
            viewModel.loadUserId()
            viewModel.loadBalance()
            viewModel.couponDetails.observe(lo) {
                // Each emitted coupon first triggers prefetchCoupon for its id, then renders.
                viewModel.prefetchCoupon(it.id)
                showCoupon(it)
            }

            binding.buyWidget.enough.subscribe {
                // A true value shows the label and sets money to false. A false value sets money
                // to true and hides the label with INVISIBLE, which keeps its space so the layout
                // does not shift.
                if (it) {
                    binding.notEnoughLabel.visibility = View.VISIBLE
                    binding.buyButton.money = false
                } else {
                    binding.notEnoughLabel.visibility = View.INVISIBLE
                    binding.buyButton.money = true
                }
            }.disposeOnDestroyView()
        }
        viewModel.redeemCoupon(couponId, couponAlias)
    }

    companion object
}
