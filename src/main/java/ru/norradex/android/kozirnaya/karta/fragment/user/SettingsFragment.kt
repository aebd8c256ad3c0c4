/*
 * Shows the user's settings screen: the phone number, a push-subscription switch, and actions to
 * change the number, open user data, unbind this device or delete the account. A UserViewModel is
 * built from the injected factory the first time the activity-created callback runs, and it is
 * kept when the view is rebuilt. Its LiveData streams are observed with viewLifecycleOwner, so
 * each new view gets fresh observers. Clicks either navigate or call the view model. Unbind and
 * remove results come back through results and lead to messages, dialogs or navigation to the main
 * screen. The push switch's listener is removed whenever the code sets the switch itself, and
 * again when the view is destroyed.
 */
package ru.norradex.android.kozirnaya.karta.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.map2.BaseMVVMFragment
import app.binding.FragmentSettingsBinding
import app.viewmodel.AccountViewModelFactory
import javax.inject.Inject
import phone.toPhoneNumberViewFormat
import ru.norradex.android.kozirnaya.karta.R
import app.ui.hideView
import app.ui.showView
import app.viewmodel2.UserViewModel

class SettingsFragment : BaseMVVMFragment<FragmentSettingsBinding>() {

    private lateinit var viewModel: UserViewModel

    @Inject
    lateinit var factory: AccountViewModelFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String
        = "Настройки"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model survives view recreation because the fragment instance keeps it, so
        // loadUser runs here only on first creation and onResume handles later reloads.
        if(!::viewModel.isInitialized) {
            viewModel = factory.create(UserViewModel::class.java)
            viewModel.loadUser()
        }

        viewModel.userName.observe(viewLifecycleOwner) { phone ->
            showPhone(phone)
        }

        // isProcessing is used as the subscription state that the push switch shows.
        viewModel.isProcessing.observe(viewLifecycleOwner) { subscribe ->
            setNotificationSwitch(subscribe)
        }

        viewModel.hasUser.observe(viewLifecycleOwner) { hasUser ->
            if (hasUser) showUnbindViews() else hideUnbindViews()
        }

        // Each of the four result types maps to one reaction: unbind success shows a message and
        // goes to the main screen, both errors show the server text, and account removal opens a
        // dialog.
        viewModel.results.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UserViewModel.UserResult.UnbindSuccess -> showUnbindSuccess()
                is UserViewModel.UserResult.UnbindError -> showStatusMessage(result.error)
                is UserViewModel.UserResult.RemoveAccountSuccess -> showAccountDeletedDialog()
                is UserViewModel.UserResult.RemoveAccountError -> showRemoveAccountError(result.error)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            this.handleSnack(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.settingsPhoneContainer.setOnClickListener {
            openChangeNumber()
        }

        binding.textViewUnbindPhone.setOnClickListener {
            showUnbindDialog()
        }

        binding.removeAccount.setOnClickListener {
            showDeleteAccountDialog()
        }

        binding.buttonUserData.setOnClickListener {
            openUserData()
        }

        // The lambda reads viewModel only when the user toggles the switch, and that happens after
        // onActivityCreated has assigned it.
        binding.switchPush.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.updateBinding(isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the change-number and user-data screens,
        // so the observers receive current data.
        viewModel.loadUser()
    }

    private fun openChangeNumber() {
        navigateSafe(R.id.action_settingsFragment_to_changeNumberFragment)
    }

    private fun openUserData() {
        navigateSafe(R.id.action_settingsFragment_to_userDataFragment)
    }

    override fun onDestroyView() {
        // Drops the listener, which captures this fragment, before the view is released.
        binding.switchPush?.setOnCheckedChangeListener(null)
        super.onDestroyView()
    }

    private fun showUnbindViews() {
        binding.textViewUnbindPhone.showView()
        binding.removeAccount.showView()
        binding.settingsPhoneContainer.showView()
        binding.buttonUserData.showView()
    }

    private fun showPhone(phoneNumber: String?) {
        // A null number leaves the previously shown text unchanged.
        phoneNumber?.let { binding.settingsPhone.text = phoneNumber.toPhoneNumberViewFormat() }
    }

    fun setNotificationSwitch(subscribe: Boolean) {
        // The switch changes only when it differs from the model. For example, if the switch is on
        // and subscribe is true, nothing happens and no update is sent.
        if (binding.switchPush.isChecked != subscribe) {
            // Detach the listener so the programmatic change is not sent back to the view model
            binding.switchPush.setOnCheckedChangeListener(null)
            binding.switchPush.isChecked = subscribe
            binding.switchPush.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.updateBinding(isChecked)
            }
        }
    }

    private fun showUnbindDialog() {
        // When the fragment is detached, context is null and no dialog appears.
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Вы действительно хотите отвязать данное устройство от вашего аккаунта?")
            builder.setTitle("Подтвердите действие")
            builder.setPositiveButton("Да") { _, _ ->
                viewModel.unbindDevice()
            }
            builder.setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun showDeleteAccountDialog() {
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Вы действительно хотите аккаунт? Бонусы сохранятся при новой регистрации с тем же номером")
            builder.setTitle("Удаление аккаунта")
            builder.setPositiveButton("Удалить") { _, _ ->
                viewModel.removeAccount()
            }
            builder.setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun navigateToMain() {
        navigateSafe(R.id.mainScreenFragment)
    }

    private fun showUnbindSuccess() {
        showMessage("Устройство успешно отвязано!")
        navigateToMain()
    }

    private fun showStatusMessage(message: String) {
        showMessage2(message)
    }

    private fun showRemoveAccountError(message: String) {
        showMessage2(message)
    }

    /**
     * Navigation is tied to dismissal rather than to the button, so it happens whether the user
     * taps OK or closes the dialog another way.
     */
    private fun showAccountDeletedDialog() {
        context?.run {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("Ваш аккаунт был удален из системы")
            builder.setTitle("Запрос принят")
            builder.setPositiveButton("Ок") { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.setOnDismissListener {
                navigateToMain()
            }
            dialog.show()
        }
    }

    /**
     * Hides the same four views that showUnbindViews shows, driven by hasUser.
     */
    private fun hideUnbindViews() {
        binding.textViewUnbindPhone.hideView()
        binding.removeAccount.hideView()
        binding.settingsPhoneContainer.hideView()
        binding.buttonUserData.hideView()
    }
}
