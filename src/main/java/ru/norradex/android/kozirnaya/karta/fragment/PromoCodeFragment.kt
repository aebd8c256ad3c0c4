/*
 * Lets the user type a promo code, sends it to a view model on submit, and handles the result the
 * view model publishes. A result either shows a timed success notice and then moves to its target
 * page, or goes to that page at once. The listeners set in onViewCreated read viewModel only when
 * they fire, and viewModel is first assigned in onActivityCreated, which runs after onViewCreated.
 * Three live streams drive the screen: activation data, snack events, and whether submit is
 * allowed, which sets the accept button's look and enabled state.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.binding.PromoCodeBinding
import app.map2.BaseMVVMFragment
import app.ui.addUpperCaseListener
import app.viewmodel2.PromoCodeViewModel
import app.viewmodels.OffersPresenter as PresenterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.norradex.android.domain.common.promo.PromoCodeData
import ru.norradex.android.kozirnaya.karta.R
import utils.ActivityHelper
import utils.KeyboardHelper
import utils.ScopeDetachListener
import logging.Logger

class PromoCodeFragment : BaseMVVMFragment<PromoCodeBinding>() {

    /**
     * Must be set from outside before onActivityCreated runs, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var factory: PresenterFactory
    private lateinit var viewModel: PromoCodeViewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PromoCodeBinding.inflate(inflater,container, false)

    override fun getContentType(): String = "Промокод"
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created once per fragment instance. When the view is rebuilt, the same
        // view model is reused and the observers are added again against the new view lifecycle.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(PromoCodeViewModel::class.java)
        }
        viewModel.promoDataLive.observe(viewLifecycleOwner) {
            handleActivation(it)
        }
        viewModel.events.observe(viewLifecycleOwner) {
            handleSnack(it)
        }
        viewModel.isSubmitEnabled().observe(viewLifecycleOwner) {
            if (it){
                enableButton()
            }else disableButton()
        }
    }

    private fun handleActivation(promoCodeData: PromoCodeData){

        activity?.let { ActivityHelper.hideKeyboard(it) }
        // A null, zero or negative lifetime skips the notice and navigates at once.
        if ((promoCodeData.message_lifetime_ms?: 0L) > 0L) {
            // Show the success notice for the message lifetime, then go to the target page
            showLayoutMessage(R.layout.layout_success_notice) { inflatedMessageReserved ->
                inflatedMessageReserved.show {
                    inflatedMessageReserved.findViewById<TextView>(R.id.messageText).text =
                        promoCodeData.message

                    val d = promoCodeData.message_lifetime_ms?: 0L
                    // Each notice gets its own scope, and that scope is handed to
                    // ScopeDetachListener, which is registered on the notice view.
                    val countDownScope = CoroutineScope(Dispatchers.Default)
                    val scopeListener = ScopeDetachListener(countDownScope)
                    inflatedMessageReserved.addOnAttachStateChangeListener(scopeListener)

                    countDownScope.launch {
                        try {
                            // If the scope is cancelled during the wait, delay throws
                            // CancellationException, which is caught here, so the code goes on to
                            // the check below.
                            delay(d)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Without this check, a countdown cancelled during the delay would still
                        // hide the notice and navigate.
                        if (isActive) {
                            try {
                                // Hiding the view and navigating must happen on the main thread,
                                // while the wait itself runs on Dispatchers.Default.
                                withContext(Dispatchers.Main) {
                                    inflatedMessageReserved.hide()
                                    navigateToPage(promoCodeData)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Runs whether the countdown expired or was cancelled, so the listener is
                        // removed once the countdown ends.
                        inflatedMessageReserved.removeOnAttachStateChangeListener(scopeListener)
                    }
                }

            }
        }else{
            navigateToPage(promoCodeData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardHelper.setup(binding.promoCodeInput)
        binding.promoCodeInput.addUpperCaseListener {
            viewModel.onCodeChanged(it)
        }
        binding.acceptCodeButton.setOnClickListener {
            activity?.let { ActivityHelper.hideKeyboard(it) }
            // Focus is taken away on submit, and the touch listener below makes the field
            // focusable again when the user touches it.
            binding.promoCodeInput.isFocusable=false
            viewModel.submit(binding.promoCodeInput.text?.toString() ?: "")

        }
        binding.promoCodeInput.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning false lets the field handle the same touch, so it can take focus on
                // that tap.
                binding.promoCodeInput.isFocusableInTouchMode = true
                return false
            }
        })
        binding.backButton.backButton.setOnClickListener {
            activity?.let { ActivityHelper.hideKeyboard(it) }
            findNavController().navigateUp()
        }
    }

    private fun disableButton() {
        binding.acceptCodeButton.alpha = 0.6f
        binding.acceptCodeButton.isEnabled = false
    }

    private fun enableButton() {
        binding.acceptCodeButton.alpha = 1f
        binding.acceptCodeButton.isEnabled = true
    }

    private fun navigateToPage(data: PromoCodeData){
        try {
            // A null or unknown target throws, and the catch below only logs it, so the user stays
            // on this screen.
            when (data.system_data?.target) {
                "main_page" -> {
                    navigateSafe(R.id.action_promoCodeFragment_to_mainScreenFragment)
                }

                "transactions_list_page" -> {
                    navigateSafe(R.id.action_promoCodeFragment_to_transactionsHistoryFragment)
                }

                "my_coupon_page" -> {
                    val bundle = Bundle()
                    // If target_param_value is null, the !! throws and navigation is skipped with
                    // only a log entry.
                    bundle.putLong(
                        "PARAM_MY_COUPON_ID",
                        data.system_data?.target_param_value?.toLong()!!
                    )
                    navigateSafe(
                        R.id.action_promoCodeFragment_to_myCouponViewFragment,
                        bundle
                    )
                }

                "gifts_page" -> {
                    navigateSafe(R.id.action_promoCodeFragment_to_giftsFragment)
                }

                "my_gift_page" -> {
                    val bundle = Bundle()
                    // Same rule as the coupon case: a null parameter means no navigation, only a
                    // log entry.
                    bundle.putLong(
                        "GIFT_ID",
                        data.system_data?.target_param_value?.toLong()!!
                    )
                    navigateSafe(
                        R.id.action_promoCodeFragment_to_giftMyViewFragment,
                        bundle
                    )
                }
                else -> throw IllegalArgumentException(
                    "can't find page - $data"
                )
            }

        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    override fun onStop() {
        super.onStop()
        // Any typed code is cleared whenever the fragment stops, so it is empty when the user
        // comes back.
        binding.promoCodeInput.text?.clear()
    }
}
