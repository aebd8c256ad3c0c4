/*
 * Edits the user's name, surname, middle name, gender and birth date. The loaded User fills the
 * views through bindProfile. Each edit writes into viewModel.formData and calls refreshPermission,
 * whose permissionGranted LiveData enables or disables the update button. The button calls
 * loadContacts, and the resulting state either pops this screen (Loading) or shows an error. The
 * view model is created once in onActivityCreated, after the listeners in onViewCreated are
 * attached, so those listeners rely on it being set before the user interacts.
 */
package ru.norradex.android.kozirnaya.karta.fragment.user

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.binding.UserDataBinding
import app.ui.addTextListener
import app.viewmodel.ProfileViewModelFactory
import app.format.DateFormatter as TimeFormatter
import app.model.User
import ru.norradex.android.kozirnaya.karta.R
import app.viewmodel2.UserViewModel2
import views.setupFields

class PersonalDataFragment : BaseMVVMFragment<UserDataBinding>() {

    lateinit var factory: ProfileViewModelFactory
    private lateinit var viewModel: UserViewModel2

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = UserDataBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFields(binding.inputName, binding.inputSurname, binding.inputMiddleName, binding.inputBirthDate)
        binding.backButton.root.setOnClickListener { navController.navigateUp() }
        binding.buttonUpdateData.setOnClickListener {
            viewModel.loadContacts()
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.formData.setGender(checkedId == R.id.radioButtonMale)
            viewModel.refreshPermission()
        }
        binding.inputName.addTextListener {
            viewModel.formData.setName(it)
            viewModel.refreshPermission()
        }
        binding.inputSurname.addTextListener {
            viewModel.formData.setSurname(it)
            viewModel.refreshPermission()
        }
        binding.inputMiddleName.addTextListener {
            viewModel.formData.setMiddleName(it)
            viewModel.refreshPermission()
        }
        // Capitalises the first letter of each name field on the soft keyboard.
        binding.inputName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.inputSurname.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.inputMiddleName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }

    override fun getContentType() = "Персональные данные"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps one view model and one loadUser call across view recreation, while the observers
        // are attached again for each new view lifecycle.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(UserViewModel2::class.java)
            viewModel.loadUser()
        }

        viewModel.user.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
        viewModel.permissionGranted.observe(viewLifecycleOwner) {
            if (it) enableSubmit() else disableSubmit()
        }
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is UserViewModel2.UiState.Loading -> {
                    onDataSaved()
                }
                is UserViewModel2.UiState.Error -> {
                    showError(it.error)
                }
            }
        }
        viewModel.events.observe(viewLifecycleOwner) {
            handleSnack(it)
        }
    }

    override fun showError(s: String) {
        super.showError(s)
    }

    fun onDataSaved() {
        findNavController().popBackStack()
    }

    private fun bindProfile(user: User) {
        // The birth date field has no text listener in this fragment, so formData receives its
        // value only here, as a Long. The same Long is formatted for display. A null birth date
        // leaves both formData and the field untouched.
        user.birthDate?.toLong()?.let {
            viewModel.formData.setBirthDate(it)
            binding.inputBirthDate.setText(TimeFormatter.format(it))
        }
        user.gender?.let {
            if (it) {
                binding.radioButtonFemale.isChecked = true
            } else {
                binding.radioButtonMale.isChecked = true
            }
        }
        // Null name parts leave whatever text the field already holds.
        user.name?.let {
            binding.inputName.setText(it)
        }
        user.surname?.let {
            binding.inputSurname.setText(it)
        }
        user.middleName?.let {
            binding.inputMiddleName.setText(it)
        }
    }

    private fun enableSubmit() {
        // Unlike the phone screen, this screen blocks taps with isEnabled and keeps its click
        // listener. The alpha only changes how the button looks.
        binding.buttonUpdateData.isEnabled = true
        binding.buttonUpdateData.alpha = 1f
    }

    private fun disableSubmit() {
        binding.buttonUpdateData.isEnabled = false
        // While disabled, the button is dimmed to one tenth opacity.
        binding.buttonUpdateData.alpha = 0.1f
    }
}
