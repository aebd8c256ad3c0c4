package ru.norradex.android.kozirnaya.karta.fragment.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import app.binding.RegisterUserBinding
import app.ui.state.ViewState
import app.map2.BaseMVVMFragment
import presenters.UserPresenter
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.MainScreenFragment
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import app.ui.addTextListener
import views.setupFields
import viewmodel.LoginCheckViewModel
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.regex.Pattern
import javax.inject.Inject

class RegisterUserFragment : BaseMVVMFragment<RegisterUserBinding>() {

    @Inject
    lateinit var factory: UserPresenter
    private lateinit var viewModel: LoginCheckViewModel
    private var slots: Array<Slot> = UnderscoreDigitSlotsParser().parseSlots("__.__.____")
    private val mask: MaskImpl = MaskImpl.createTerminated(slots).apply {
        setShowingEmptySlots(true)
        setPlaceholder('_')
    }
    private var maskWatcher: FormatWatcher = MaskFormatWatcher(mask)

    companion object {
        val birthDatePattern = "(0?[1-9]|[12][0-9]|3[01])(0?[1-9]|1[012])((19|20)\\d\\d)"

        /** Проверка, что такой день есть в указанном месяце (с учётом високосного года) */
        fun isValidDate(date: String): Boolean {
            val pattern = birthDatePattern
            val m = Pattern.compile(pattern).matcher(date)
            val validDate = if (m.matches()) {
                m.reset()
                if (m.find()) {
                    val day = m.group(1)
                    val month = m.group(2)
                    val year = Integer.parseInt(m.group(3))
                    (!((day == "31") &&
                            (month == "4" || month == "6" || month == "9" ||
                                    month == "11" || month == "04" || month == "06" || month == "09"))
                            && (!(month == "2" || month == "02") ||
                            (if (year % 4 == 0) !(day == "30" || day == "31") else !(day == "29" || day == "30"
                                    || day == "31"))))
                } else false
            } else false
            return validDate
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun getContentType() = "Регистрация - данные клиента"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RegisterUserBinding {
        return RegisterUserBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.agreementClickText.setOnClickListener(this::onAgreementClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFields(
            binding.inputMiddleName,
            binding.inputSurname,
            binding.inputName,
            binding.inputBirthDate
        )

        binding.backButton.root.setOnClickListener(this::onContainerClicked)
        binding.completeRegisterButton.setOnClickListener(this::onSubmitClicked)
        binding.genderGroup.setOnCheckedChangeListener(this::onGenderChanged)
        binding.acceptAgreementCheckBox.setOnCheckedChangeListener(this::onCheckboxChanged)

        maskWatcher.installOn(binding.inputBirthDate)

        binding.inputBirthDate.addTextListener {
            // The masked text keeps dots and underscores, so "12.05.19__" becomes "120519" (6
            // digits) and clears the stored birth date.
            val cleared = it
                .replace(".", "")
                .replace("_", "")
            // Anything short of a full date resets the birth date, so an earlier valid date can't
            // outlive an edit.
            if (cleared.length < 8) {
                viewModel.session.birthDate = null
                viewModel.checkSession()
            } else {
                applyBirthDate(cleared)
            }
        }

        binding.inputName.addTextListener {
            // Each input writes into the session and then calls checkSession, so the session is
            // rechecked after every edit.
            viewModel.session.name = it
            viewModel.checkSession()
        }
        binding.inputSurname.addTextListener {
            viewModel.session.surname = it
            viewModel.checkSession()
        }
        binding.inputMiddleName.addTextListener {
            viewModel.session.middleName = it
            viewModel.checkSession()
        }

        binding.inputName.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS
        )
        binding.inputSurname.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS
        )
        binding.inputMiddleName.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun applyBirthDate(d: String) {
        // SimpleDateFormat is lenient by default, so "31042000" parses as 1 May 2000 and never
        // yields null here; the isValidDate check below is what rejects impossible days.
        val calendarSdFormat = SimpleDateFormat("ddMMyyyy")
        calendarSdFormat.timeZone = TimeZone.getTimeZone("GMT+3:00")
        val date = calendarSdFormat.parse(d)

        if (date == null) {
            viewModel.session.birthDate = null
            viewModel.checkSession()
            return
        }

        val isValidBirthDate = isValidDate(d)
        if (isValidBirthDate == false) {
            showMessage("Введена неверная дата рождения")
            viewModel.session.birthDate = null
            viewModel.checkSession()
            return
        }

        // Midnight is taken at GMT+3, so "01012000" gives 946674000 seconds (1999-12-31 21:00
        // UTC).
        val dateInSeconds = date.time / 1000L
        // Only dates strictly before the current second are kept; today's date at GMT+3 midnight
        // usually passes, while any later date is rejected.
        if (dateInSeconds < System.currentTimeMillis() / 1000) {
            viewModel.session.birthDate = dateInSeconds
            viewModel.checkSession()
        } else {
            showMessage("Введена неверная дата рождения")
            viewModel.session.birthDate = null
            viewModel.checkSession()
        }
    }

    private fun disableSubmit() {
        binding.completeRegisterButton.setEnabled(false)
        // The disabled button is shown at reduced opacity.
        binding.completeRegisterButton.setAlpha(0.6f)
    }

    private fun enableSubmit() {
        binding.completeRegisterButton.setEnabled(true)
        binding.completeRegisterButton.setAlpha(1f)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created only once per fragment instance, so it keeps the session when
        // the view is recreated. Observers are bound to viewLifecycleOwner, so each new view
        // registers them afresh without duplicates.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(LoginCheckViewModel::class.java)
        }
        viewModel.result.observe(viewLifecycleOwner, this::onRegisterState)
        viewModel.loggedIn.observe(viewLifecycleOwner, this::onSubmitEnabledChanged)
        viewModel.events.observe(viewLifecycleOwner, this::onMessage)
    }

    private fun onRegisterState(state: LoginCheckViewModel.LoginState) {
        when (state) {
            is LoginCheckViewModel.LoginState.Unauthorized -> Unit
            is LoginCheckViewModel.LoginState.Authorized -> onRegistrationSuccess()
        }
    }

    private fun onSubmitEnabledChanged(event: Boolean) {
        if (event) {
            enableSubmit()
        } else {
            disableSubmit()
        }
    }

    private fun onMessage(event: ViewState) {
        handleSnack(event)
    }

    private fun onAgreementClicked(view: View) {
        openAgreement()
    }

    private fun onContainerClicked(view: View) {
        // With inclusive false, the register screen stays on top of the stack.
        navController.popBackStack(R.id.registerFragment, false)
    }

    private fun onSubmitClicked(view: View) {
        viewModel.refreshSession()
    }

    private fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the male button, including -1 when the group is cleared, stores false.
        viewModel.session.setMale(checkedId == R.id.radioButtonMale)
        viewModel.checkSession()
    }

    private fun onCheckboxChanged(button: CompoundButton, isChecked: Boolean) {
        viewModel.session.agreementAccepted = isChecked
        viewModel.checkSession()
    }

    /** Открытие фрагмента соглашения */
    private fun openAgreement() {
        navigateSafe(
            R.id.action_newUserFragment_to_agreementFragment
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun onRegistrationSuccess() {
        /** Закрываем клаву */
        val imm = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)

        showMessage("Вы успешно зарегистрировались!")
        MainScreenFragment.setReloadOnResume(true)
        openMainScreen()
    }

    private fun openMainScreen() {
        // Everything above the main screen is popped, leaving the main screen itself.
        navController.popBackStack(R.id.mainScreenFragment, false)
    }

}
