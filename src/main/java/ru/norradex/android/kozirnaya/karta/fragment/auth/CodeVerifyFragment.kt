/*
 * Runs the SMS code confirmation screen. The user passed in the arguments is handed to a
 * CheckUserViewModel, which is created once in onActivityCreated. The view model's state, proceed
 * and events LiveData drive navigation, the resend countdown and snack messages. Entering four
 * digits stores the code on the view model's user and submits it. A Registered result opens the
 * main screen, Unregistered opens the new-user screen, and Error clears the field. Resend requests
 * call checkUser again, and each proceed emission restarts a countdown whose length is the user's
 * duration, or 60 seconds if there is none.
 */
package ru.norradex.android.kozirnaya.karta.fragment.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.map2.BaseMVVMFragment
import app.binding.CodeVerifyBinding
import app.account.AccountViewModel as ViewModelFactory
import phone.toPhoneNumberViewFormat as phoneFormat
import java.util.concurrent.TimeUnit
import androidx.navigation.fragment.findNavController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import app.user.User as NewUser
import app.ui.state.ViewState as ViewStatus
import ru.norradex.android.kozirnaya.karta.R
import app.ui.hideView
import app.ui.showView
import viewmodel.CheckUserViewModel
import viewmodel.CheckUserViewModel.CheckState

class CodeVerifyFragment : BaseMVVMFragment<CodeVerifyBinding>() {

    companion object {
        /**
         * This is the argument key under which the caller puts a serializable user.
         */
        private const val REQUARED_USER = "new_user_for_register"
    }

    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: CheckUserViewModel

    /**
     * This stays null if the argument is missing or has another type. The phone label then formats
     * an empty string and the view model gets a null user.
     */
    private var newUser: NewUser? = null

    override fun getContentType(): String = "Подтверждение СМС"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newUser = arguments?.getSerializable(REQUARED_USER) as? NewUser
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CodeVerifyBinding {
        return CodeVerifyBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.phoneNumber.text = (newUser?.phone ?: "").phoneFormat()
        binding.codeInput.setOnClickListener {
            binding.codeInput.isCursorEnabled = true
        }
        binding.codeInput.setOnTextCompleteListener(object : com.poovam.pinedittextfield.PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // Because of the safe call, a null user means the code is not stored, but onSubmit
                // still runs for four-digit input.
                viewModel.user?.code = enteredText
                // submit once all four digits are entered
                if (enteredText.length == 4) {
                    viewModel.onSubmit()
                }
                return true
            }
        })
        binding.backButton.root.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.verifySendCodeAgain.setOnClickListener {
            binding.verifySendCodeAgain.text = "Запрос отправлен..."
            // Removing the listener blocks repeated requests until startResendTimer installs a new
            // one.
            binding.verifySendCodeAgain.setOnClickListener(null)
            viewModel.checkUser()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps the existing view model when only the view is recreated, so the user and
        // any pending state carry over. The observers below are re-registered against each new
        // viewLifecycleOwner, so they stop when that view is destroyed.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(CheckUserViewModel::class.java)
            viewModel.user = newUser
        }
        viewModel.state.observe(viewLifecycleOwner, Observer { onEvent(it) })
        viewModel.proceed.observe(viewLifecycleOwner, Observer { onResendReady(it) })
        viewModel.events.observe(viewLifecycleOwner, Observer { onStatusChanged(it) })
    }

    private fun onStatusChanged(it: ViewStatus) {
        handleSnack(it)
    }

    /**
     * The Boolean value is ignored; any emission restarts the countdown.
     */
    private fun onResendReady(it: Boolean) {
        startResendTimer()
    }

    private fun onEvent(it: CheckState) {
        when (it) {
            is CheckState.Unregistered -> openNewUserScreen()
            is CheckState.Registered -> onVerified()
            is CheckState.Error -> onVerificationError(it.error)
        }
    }

    fun onVerified() {
        showMessage("Успешное подтверждение!")
        openMainScreen()
    }

    fun onVerificationError(error: String) {
        // The cursor stays off until the user taps the field again, which turns it back on through
        // the click listener.
        binding.codeInput.text?.clear()
        binding.codeInput.isCursorEnabled = false
        showError(error)
    }

    @SuppressLint("SetTextI18n")
    fun startResendTimer() {
        // The text starts at the full duration because interval emits its first tick only after
        // one second.
        binding.sendAgainTimer.text = formatCooldownMessage(getCooldownSeconds())
        binding.verifySendCodeAgain.hideView()
        binding.verifySendCodeAgain.text = "Отправить новый код"
        // This replacement listener hides the button, detaches itself and shows a sending message
        // in the timer view. That message stays until the next proceed emission restarts the
        // countdown.
        binding.verifySendCodeAgain.setOnClickListener {
            binding.verifySendCodeAgain.hideView()
            showMessage("Запрос отправлен...")
            binding.verifySendCodeAgain.setOnClickListener(null)
            viewModel.checkUser()
            binding.sendAgainTimer.showView()
            binding.sendAgainTimer.text = "Отправляем код..."
        }
        binding.sendAgainTimer.showView()
        // interval emits 0, 1, 2 and so on, and take caps the count at the cooldown. With 60
        // seconds, ticks 0 to 59 display 59 down to 0, and at tick 59 the remaining time is 0, so
        // the resend button appears.
        val disp = Observable.interval(1, TimeUnit.SECONDS)
                .take(getCooldownSeconds())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ time ->
                    binding.sendAgainTimer.text = formatCooldownMessage(getCooldownSeconds() - 1 - time)
                    newUser?.duration
                    if (getCooldownSeconds() - 1 - time == 0L) {
                        showResendButton()
                    }
                }, { Timber.e(it) })
        // The subscription is disposed with the view, so ticks never write to a binding that is
        // gone.
        disp.disposeOnDestroyView()
    }

    private fun showResendButton() {
        binding.verifySendCodeAgain.showView()
        binding.sendAgainTimer.hideView()
    }

    /**
     * The duration is read again on every call, so the initial text, the take count and each tick
     * all use the user's current duration.
     */
    private fun getCooldownSeconds() = viewModel.user?.duration ?: 60L

    private fun formatCooldownMessage(cooldown: Long): String {
        return "Код отправлен.\n" +
                "Отправка нового кода может быть через: $cooldown секунд"
    }

    private fun openNewUserScreen() {
        navigateSafe(R.id.action_codeVerifyFragmnet_to_codeVerifyNewUserFragment)
    }

    private fun openMainScreen() {
        navController.navigate(R.id.mainScreenFragment)
    }

}
