/*
 * Lets the user type a new phone number and request a confirmation code, while showing the current
 * number loaded by PhoneViewModel. Typed text goes through PhoneFormatWatcher into
 * PhoneInputListener, which stores the extracted digits in viewModel.phone. The checkbox stores
 * its state in codeSent. Both then call updateValidity, and the valid LiveData switches the submit
 * button on or off. Those listeners read viewModel, which is only assigned in onActivityCreated,
 * so they must not fire before then.
 */
package ru.norradex.android.kozirnaya.karta.fragment.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import com.google.android.material.textfield.TextInputEditText
import app.binding.ChangeNumberBinding
import app.viewmodel.UserViewModelFactory
import formatting.PhoneFormatWatcher
import mask.MaskedTextListener
import phone.toPhoneNumberViewFormat
import ru.norradex.android.kozirnaya.karta.R
import app.viewmodel2.PhoneViewModel
import views.setupFields

class ChangeNumberFragment : BaseMVVMFragment<ChangeNumberBinding>() {

    lateinit var factory: UserViewModelFactory
    private lateinit var viewModel: PhoneViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ChangeNumberBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFields(binding.newPhone)

        binding.backButton.root.setOnClickListener {
            findNavController().popBackStack()
        }
        // The button starts dimmed and unclickable until valid emits true.
        disableSubmit()
        binding.newPhone.addTextChangedListener(PhoneFormatWatcher(binding.newPhone, PhoneInputListener(view)))
        binding.userAcceptCheckBox.setOnCheckedChangeListener { _, b ->
            viewModel.codeSent = b
            viewModel.updateValidity()
        }
        binding.newPhone.isFocusableInTouchMode = true
        binding.newPhone.requestFocus()

        // Without a context or an InputMethodManager the method just returns, because showing the
        // keyboard is its last step.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(binding.newPhone, InputMethodManager.SHOW_IMPLICIT)
    }

    inner class PhoneInputListener(private val view: View) : MaskedTextListener.ValueListener {
        override fun onPhoneTextChanged(hasFocus: Boolean, extractedValue: String, formattedValue: String) {
            // An empty value never reaches the view model, so viewModel.phone keeps the last
            // non-empty number and validity is not recomputed here.
            if (extractedValue.isEmpty()) {
                // An emptied field gets the country prefix back
                view.findViewById<TextInputEditText>(R.id.newPhone)?.setText("+7")
            } else {
                viewModel.phone = extractedValue
                viewModel.updateValidity()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the checkbox listener, which captures viewModel, when the view is torn down.
        binding.userAcceptCheckBox.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    override fun getContentType() = "Изменить номер"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views can be recreated while the fragment instance survives, so this guard reuses the
        // existing view model and loads the name only once. The observers are attached again each
        // time and bound to the new viewLifecycleOwner.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(PhoneViewModel::class.java)
            viewModel.loadName()
        }

        viewModel.name.observe(viewLifecycleOwner) {
            showPhone(it)
        }
        viewModel.valid.observe(viewLifecycleOwner) {
            if (it) enableSubmit() else disableSubmit()
        }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PhoneViewModel.State.Idle -> {
                    onRequestSent()
                }
                is PhoneViewModel.State.Error -> {
                    showError(it.error)
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) {
            handleSnack(it)
        }
    }

    private fun showPhone(name: String?) {
        // A null name shows the fallback text instead of a formatted number.
        binding.currentPhoneText.text = name?.let {
            it.toPhoneNumberViewFormat()
        } ?: "Не удалось загрузить номер"
    }

    override fun showError(error: String) {
        // The submit click disabled the button, so an error has to re-enable it to allow a retry.
        enableSubmit()
        super.showError(error)
    }

    fun onRequestSent() {
        enableSubmit()
        showMessage("Заявка отправлена")
        findNavController().popBackStack()
    }

    private fun enableSubmit() {
        // Clickability comes from the listener, not from isEnabled. Removing it in disableSubmit
        // right after requestCode stops a second tap from sending another request until state
        // reports back.
        binding.sendNewPhoneButton.setOnClickListener {
            viewModel.requestCode()
            disableSubmit()
        }
        binding.sendNewPhoneButton.alpha = 1f
    }

    private fun disableSubmit() {
        binding.sendNewPhoneButton.setOnClickListener(null)
        binding.sendNewPhoneButton.alpha = 0.3f
    }
}
