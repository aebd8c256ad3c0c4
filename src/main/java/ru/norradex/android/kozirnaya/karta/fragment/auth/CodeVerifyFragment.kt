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
import format.phoneFormat
import java.util.concurrent.TimeUnit
import app.user.User as NewUser
import mvvm.ViewStatus
import ru.norradex.android.kozirnaya.karta.R
import ui.hideView
import ui.showView
import viewmodel.CheckUserViewModel
import viewmodel.CheckUserViewModel.CheckState

class CodeVerifyFragment : BaseMVVMFragment<CodeVerifyBinding>() {

    companion object {
        /**
         * Argument key under which the NewUser arrives.
         */
        private const val REQUARED_USER = "new_user_for_register"
    }

    lateinit var factory: ViewModelFactory

    private lateinit var viewModel: CheckUserViewModel

    private var newUser: NewUser? = null

    override fun getContentType(): String = "Подтверждение СМС"

    override fun C0(savedInstanceState: Bundle?) {
        super.C0(savedInstanceState)
        // The as? cast gives null if the argument is missing or of another type. The phone then
        // shows as an empty string.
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
        binding.codeInput.setOnTextCompleteListener(object : com.poovam.pinedittextfield.b_2.b_3 {
            override fun a(enteredText: String): Boolean {
                // Partial input is stored as well. With a null user, the assignment is skipped.
                viewModel.user?.code = enteredText
                // submit once all four digits are entered
                if (enteredText.length == 4) {
                    viewModel.onSubmit()
                }
                return true
            }
        })
        binding.backButton.root.setOnClickListener {
            v0.d_2.a(this).T()
        }
        binding.verifySendCodeAgain.setOnClickListener {
            binding.verifySendCodeAgain.text = "Запрос отправлен..."
            // The listener is removed so that repeated taps send only one resend request, until
            // startResendTimer installs a new listener.
            binding.verifySendCodeAgain.setOnClickListener(null)
            viewModel.publishResend()
        }
    }

    override fun w0(savedInstanceState: Bundle?) {
        super.w0(savedInstanceState)
        // The view model is created only once. Later calls keep it and its user, but observers are
        // still registered against the current view lifecycle owner.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(CheckUserViewModel::class.java)
            viewModel.user = newUser
        }
        viewModel.getState().observe(viewLifecycleOwner, Observer { onEvent(it) })
        viewModel.getTimer().observe(viewLifecycleOwner, Observer { onResendReady(it) })
        viewModel.getEvents().observe(viewLifecycleOwner, Observer { onStatusChanged(it) })
    }

    private fun onStatusChanged(it: ViewStatus) {
        updateStatus(it)
    }

    private fun onResendReady(it: Boolean) {
        // The Boolean value is ignored, so every emission restarts the countdown.
        startResendTimer()
    }

    private fun onEvent(it: CheckState) {
        when (it) {
            is CheckState.Registered -> openNewUserScreen()
            is CheckState.Unregistered -> onVerified()
            is CheckState.Failure -> onVerificationError(it.error)
        }
    }

    fun onVerified() {
        showMessage("Успешное подтверждение!")
        openMainScreen()
    }

    fun onVerificationError(error: String) {
        binding.codeInput.text?.clear()
        // The code is cleared and the cursor hidden after a failure. Tapping the field turns the
        // cursor back on.
        binding.codeInput.isCursorEnabled = false
        showError(error)
    }

    @SuppressLint("SetTextI18n")
    fun startResendTimer() {
        // Shows the full cooldown, for example 60, before the first tick arrives.
        binding.sendAgainTimer.text = formatCooldownMessage(getCooldownSeconds())
        binding.verifySendCodeAgain.hideView()
        binding.verifySendCodeAgain.text = "Отправить новый код"
        // The listener is installed again here because the previous tap removed it.
        binding.verifySendCodeAgain.setOnClickListener {
            binding.verifySendCodeAgain.hideView()
            showMessage("Запрос отправлен...")
            binding.verifySendCodeAgain.setOnClickListener(null)
            viewModel.publishResend()
            binding.sendAgainTimer.showView()
            binding.sendAgainTimer.text = "Отправляем код..."
        }
        binding.sendAgainTimer.showView()
        val disp = u8.m_2.v(1, TimeUnit.SECONDS)
                .F(getCooldownSeconds())
                .y(w8.a_2.a())
                .B({ time ->
                    binding.sendAgainTimer.text = formatCooldownMessage(getCooldownSeconds() - 1 - time)
                    newUser?.duration
                    // The resend button reappears only when the remaining time reaches exactly
                    // zero.
                    if (getCooldownSeconds() - 1 - time == 0L) {
                        showResendButton()
                    }
                }, { yh.a_2.a.p(it) })
        registerDisposable(disp)
    }

    private fun showResendButton() {
        binding.verifySendCodeAgain.showView()
        binding.sendAgainTimer.hideView()
    }

    /**
     * Falls back to 60 s when the user or its duration is null.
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
        navController.L(R.id.mainScreenFragment)
    }

}
