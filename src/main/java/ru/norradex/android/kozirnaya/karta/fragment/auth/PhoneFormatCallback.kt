/*
 * Handles masked phone input. If no digits were extracted, it puts "+7" back into the field and
 * stops. Otherwise it stores the digits on the fragment's view-model user and calls checkPhone.
 */
package ru.norradex.android.kozirnaya.karta.fragment.auth

import com.google.android.material.textfield.TextInputEditText
import mask.MaskedTextListener
import viewmodel.PhoneValidationViewModel

class PhoneFormatCallback(
    private val text: TextInputEditText?,
    private val fragment: RegisterFragment
) : MaskedTextListener.ValueListener {
    override fun onPhoneTextChanged(isComplete: Boolean, extractedValue: String, formattedValue: String) {
        if (extractedValue.isEmpty()) {
            text?.setText("+7")
            return
        }
        // Reads the fragment's lateinit view model, which must already have been created.
        val vm: PhoneValidationViewModel = RegisterFragment.getViewModel(fragment)
        vm.user.setPhone(extractedValue)
        vm.checkPhone()
    }
}
