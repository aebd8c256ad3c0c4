package ru.norradex.android.kozirnaya.karta.fragment.auth

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.map2.BaseMVVMFragment
import com.google.android.material.textfield.TextInputEditText
import app.binding.RegisterPhoneBinding
import presenters.DefaultViewModel
import app.user.User as PhoneUser
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import ru.norradex.android.kozirnaya.karta.R
import app.ui.state.ViewState
import views.setupFields
import viewmodel.PhoneValidationViewModel
import formatting.PhoneFormatWatcher as PhoneMaskWatcher

class RegisterFragment : BaseMVVMFragment<RegisterPhoneBinding>() {

    /**
     * Cleared in onDestroyView so cached views never outlive the view they came from.
     */
    private lateinit var viewModel: PhoneValidationViewModel
    lateinit var factory: DefaultViewModel

    /**
     * The lowered alpha marks the disabled state visually, and enableSubmitButton restores both
     * properties together.
     */
    private fun disableSubmitButton() {
        binding.buttonAcceptRegister.isEnabled = false
        binding.buttonAcceptRegister.alpha = 0.25f
    }

    private fun enableSubmitButton() {
        binding.buttonAcceptRegister.isEnabled = true
        binding.buttonAcceptRegister.alpha = 1.0f
    }

    private fun onUserChanged(user: PhoneUser) {
        navigateToCodeVerify(user)
    }

    private fun onButtonStateChanged(valid: Boolean) {
        if (valid) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    private fun onEventReceived(event: ViewState) {
        handleSnack(event)
    }

    private fun onBackClicked(v: View) {
        FragmentNavigation.findNavController(this).navigateUp()
    }

    private fun onSubmitClicked(v: View) {
        // Navigation happens only for a valid user, whatever the button's enabled state.
        if (viewModel.user.isValid()) {
            navigateToCodeVerify(viewModel.user)
        }
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // SRC_IN tints the field background with the focused colour; the other branch restores
            // the unfocused one.
            binding.inputMobilePhone.background?.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN)
        } else {
            binding.inputMobilePhone.background?.setColorFilter(-7829368, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun onAgreementToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Validity is recomputed after every toggle, so the submit state reflects the agreement as
        // well as the phone.
        viewModel.user.setAgreed(isChecked)
        viewModel.checkPhone()
    }

    private fun onAgreementLinkClicked(v: View) {
        navigateToAgreement()
    }

    private fun navigateToAgreement() {
        navigateSafe(R.id.action_registerFragment_to_agreementFragment)
    }

    private fun navigateToCodeVerify(user: PhoneUser) {
        val bundle = Bundle()
        // The destination reads the user back under this key; PhoneUser must stay Serializable for
        // putSerializable.
        bundle.putSerializable("new_user_for_register", user)
        navigateSafe(
            R.id.action_registerFragment_to_codeVerifyFragmnet,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Listeners are set on every resume; each setter replaces the previous listener, so none are
     * stacked.
     */
    override fun onResume() {
        super.onResume()
        binding.backButton.root.setOnClickListener { v -> onBackClicked(v) }
        binding.buttonAcceptRegister.setOnClickListener { v -> onSubmitClicked(v) }
        binding.inputMobilePhone.setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }
        binding.checkBoxAcceptAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementToggled(
                buttonView,
                isChecked
            )
        }
        binding.textAgreementClick.setOnClickListener { v -> onAgreementLinkClicked(v) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phoneView: TextInputEditText? =
            view.findViewById(R.id.inputMobilePhone)
        setupFields(phoneView)

        val callback = PhoneFormatCallback(phoneView, this)

        if (phoneView != null) {
            phoneView.addTextChangedListener(PhoneMaskWatcher(phoneView, callback))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created once per fragment instance and kept when only the view is recreated.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(
                PhoneValidationViewModel::class.java
            )
        }

        // Observers are bound to the view lifecycle, so they are dropped with the view and added
        // again with the next one.
        viewModel.userResult.observe(viewLifecycleOwner) { user ->
            onUserChanged(user as PhoneUser)
        }
        viewModel.phoneValid.observe(viewLifecycleOwner) { valid ->
            onButtonStateChanged(
                valid as Boolean
            )
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            onEventReceived(
                event as ViewState
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RegisterPhoneBinding {
        return RegisterPhoneBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String {
        return "Регистрация"
    }

    companion object {
        /**
         * Lets PhoneFormatCallback reach the private view model; it throws if called before
         * onActivityCreated assigns it.
         */
        fun getViewModel(registerFragment: RegisterFragment): PhoneValidationViewModel {
            return registerFragment.viewModel
        }
    }
}
