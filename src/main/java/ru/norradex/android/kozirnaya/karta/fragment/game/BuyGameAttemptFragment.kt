/*
 * Lets the user choose how many game attempts to buy with bonuses and confirm the purchase.
 * Balance and price come from BuyAttemptsViewModel and set maxAttempts as balance divided by
 * bonusesPerAttempt. The plus and minus icons move selectedAttempts within that limit, and
 * updateAttemptControls redraws the labels. The view model is created in onActivityCreated and
 * observed from onResume, so it must exist before onResume runs. Purchase results and errors show
 * a dialog only while isPurchasePending is set by purchase().
 */
package ru.norradex.android.kozirnaya.karta.fragment.game

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.binding.BuyAttemptBinding
import app.map2.BaseMVVMFragment
import app.sheet.BuyAttemptDialogFragment
import app.sheet.InfoDialogFragment
import app.sheet.MessageDialogFragment
import app.sheet.RulesDialogFragment
import app.ui.applyScaleSpan
import app.ui.state.ViewState
import app.viewmodel.factory.GameAttemptsViewModelFactory
import app.viewmodel3.BuyAttemptsViewModel
import ru.norradex.android.kozirnaya.karta.R

class BuyGameAttemptFragment : BaseMVVMFragment<BuyAttemptBinding>() {

    /**
     * Never assigned here, so it must be set before onActivityCreated or create() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: GameAttemptsViewModelFactory

    private lateinit var viewModel: BuyAttemptsViewModel
    private var selectedAttempts = 1
    /**
     * Placeholder limit used until the balance arrives and replaces it.
     */
    private var maxAttempts = 10
    /**
     * Gates the result and error dialogs so only a purchase started by purchase() produces one.
     */
    private var isPurchasePending = false

    /**
     * Dims the icons that cannot change the count, then rebuilds the count, title and total labels
     * from selectedAttempts and bonusesPerAttempt.
     */
    private fun updateAttemptControls() {
        binding.minusIcon.alpha = 1f
        binding.plusIcon.alpha = 1f
        // Dim the controls that cannot change the count any further
        when {
            // The first matching branch wins, so with a limit of 1 or less both icons dim. With
            // max 5 and 5 selected, only plus dims.
            maxAttempts <= 1 -> {
                binding.minusIcon.alpha = 0.4f
                binding.plusIcon.alpha = 0.4f
            }

            selectedAttempts == 1 -> binding.minusIcon.alpha = 0.4f
            selectedAttempts == maxAttempts -> binding.plusIcon.alpha = 0.4f
        }

        // Only the first word of this string is kept and joined with the plural form for the
        // selected count.
        val titleAttempt = requireContext().resources.getString(R.string.titleBuyAttempt)
            .split(" ")

        binding.buyAttempts.text =
            "${titleAttempt[0]} ${
                requireContext().resources.getQuantityString(
                    R.plurals.tries_to_buy,
                    selectedAttempts
                )
            }"
        binding.attemptsNumber.text = "$selectedAttempts"
        // The total is the count times the price, e.g. 3 × 300 = 900 bonuses, with the plural
        // chosen for 900.
        binding.totalBonuses.text =
            "${requireContext().resources.getString(R.string.gameBonusesHolderText)} ${
                selectedAttempts * bonusesPerAttempt
            } ${
                requireContext().resources.getQuantityString(
                    R.plurals.plurals_bonuses,
                    selectedAttempts * bonusesPerAttempt
                )
            }"
        binding.attemptPrice.applyScaleSpan(Color.BLACK)
        binding.buyAttempts.applyScaleSpan(Color.BLACK)
        binding.attemptsNumber.applyScaleSpan(Color.BLACK)
        binding.totalBonuses.applyScaleSpan(Color.BLACK)
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sets the flag before buy() so observers fired by that call treat the result as this
     * purchase's.
     */
    fun purchase() {
        isPurchasePending = true
        viewModel.buy(selectedAttempts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Publishes this fragment through Holder.get() until onDestroy clears it.
        instance = this
        binding.buttonBack.backButton.setOnClickListener { navigateBack() }
        binding.infoIcon.setOnClickListener {
            RulesDialogFragment().apply {
                arguments = bundleOf("rules_key" to (viewModel.getMessage().value ?: ""))
            }.show(parentFragmentManager, null)
        }

        updateAttemptControls()

        binding.minusIcon.setOnClickListener {
            // Keeps the count at 1 or above while decrementing.
            if (maxAttempts > 1 && selectedAttempts > 1) {
                selectedAttempts--
                updateAttemptControls()
            }
        }
        binding.plusIcon.setOnClickListener {
            if (selectedAttempts < maxAttempts) {
                selectedAttempts++
                updateAttemptControls()
            }
        }
        binding.buyIcon.setOnClickListener {
            // The count is 0 when the balance is below one attempt's price, so no dialog opens
            // then.
            if (selectedAttempts > 0) BuyAttemptDialogFragment().apply {
                arguments = bundleOf(
                    "NUM_BONUSES" to selectedAttempts * bonusesPerAttempt,
                    "NUM_ATTEMPTS" to selectedAttempts,
                )
            }.show(parentFragmentManager, null)
        }
        binding.availableBonusesText.setOnClickListener {
            navigateSafe(
                R.id.bonusesBurningFragment,
                null,
                slideNavOptions()
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BuyAttemptBinding =
        BuyAttemptBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guarded so the view model, its message load and the navigate-up observer are set up only
        // once per fragment instance.
        if (!this::viewModel.isInitialized) {
            viewModel = factory.create(BuyAttemptsViewModel::class.java)
            viewModel.loadMessage()
            // Any value emitted here closes the screen, whatever the value is.
            viewModel.getButtonEnabled().observe(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // LiveData re-delivers its last value to new observers, so clearing the flag first keeps
        // an old result from showing a dialog again.
        isPurchasePending = false
        viewModel.getBalance().observe(viewLifecycleOwner) {
            binding.availableBonuses.text = "$it"
            // Integer division, e.g. balance 1000 at 300 per attempt gives 3.
            maxAttempts = it.toInt() / bonusesPerAttempt
            if (maxAttempts == 0) {
                selectedAttempts = 0
                binding.buyIcon.alpha = 0.4f
            }
            updateAttemptControls()
        }
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    binding.attemptPrice.text = resources.getString(
                        R.string.textAttemptPriceInBonuses,
                        "${it.message}"
                    )
                    // The price arrives as the Success message and is stored in the companion, so
                    // later instances start with it.
                    bonusesPerAttempt = it.message.toInt()
                    // Recomputed with the new price against the cached balance, treating a missing
                    // balance as 0.
                    maxAttempts = (viewModel.getBalance().value ?: 0L).toInt() / bonusesPerAttempt
                    if (maxAttempts == 0) {
                        selectedAttempts = 0
                        binding.buyIcon.alpha = 0.4f
                    }
                    updateAttemptControls()
                }

                is ViewState.Loading -> {
                    binding.attemptPrice.text = it.message
                }

                else -> {}
            }
        }
        viewModel.getPurchaseResult().observe(viewLifecycleOwner) {
            if (isPurchasePending) {
                MessageDialogFragment().apply {
                    arguments = bundleOf("message" to (it.getStringValue("message") ?: ""))
                }.show(parentFragmentManager, null)
                // Cleared so later emissions of the same LiveData open no further dialog.
                isPurchasePending = false
            }
        }
        viewModel.getPurchaseError().observe(viewLifecycleOwner) {
            if (isPurchasePending) {
                InfoDialogFragment().apply {
                    arguments = bundleOf(
                        "title" to (it.jsonResponse?.get("title")?.asString ?: ""),
                        "message" to (it.jsonResponse?.get("message")?.asString ?: ""),
                    )
                }.show(parentFragmentManager, null)
                isPurchasePending = false
            }
        }
        // Requested after all observers are registered.
        viewModel.loadAttempts()
        viewModel.loadBalance()
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    companion object Holder {
        private var instance: BuyGameAttemptFragment? = null
        fun get(): BuyGameAttemptFragment? = instance
        /**
         * Default price per attempt until a Success event supplies the real one.
         */
        private var bonusesPerAttempt: Int = 300
    }
}
