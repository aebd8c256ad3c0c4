package viewmodel

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.user.User
import app.util.RequestLogger
import timber.log.Timber

class CheckUserViewModel(private val userInteractor: RegistrationRepository) : BaseViewModel() {
    val state = MutableLiveData<CheckState>()
    val proceed = SingleLiveEvent<Boolean>()
    /**
     * Any assignment, including null, calls checkUser; a null user or phone sends no request.
     */
    var user: User? = null
        set(value) {
            field = value
            // при смене пользователя сразу запускаем проверку
            checkUser()
        }

    /**
     * Login runs only for a checked user whose code is exactly 4 characters; otherwise nothing is
     * sent.
     */
    fun onSubmit() {
        if (user?.isChecked == true) {
            if (user?.code?.length == 4) {
                login()
            }
        }
    }

    /**
     * <p>Авторизует пользователя.</p>
     * <p>Отсылает запрос, отдает результат в [handleLoginResult].</p>
     */
    private fun login() {
        user?.also {
            // Phone must be non-null here, or this throws before any request.
            val disposable = userInteractor.checkPhoneCode(it.phone!!, it.code)
                .subscribe(
                    { handleLoginResult(it) },
                    { logLoginError(it) }
                )
            disposable?.also { addDisposable(it) }
        }
    }

    /**
     * <p>Обрабатывает результаты запроса авторизации.</p>
     * <ul>
     * <li>Если запрос прошел с ошибкой, публикуем [CheckState.Error]</li>
     * <li>Иначе по полю "user_exists" публикуем [CheckState.Unregistered] или [CheckState.Registered]</li>
     * </ul>
     */
    private fun handleLoginResult(result: JsonLookup) {
        RequestLogger.logRequestState(result)
        when (result) {
            is JsonLookup.ErrorResult -> {
                state.value = CheckState.Error(result.error)
            }
            is JsonLookup.JsonHolder -> {
                // Only 0 counts as unregistered; any other value, including a missing field,
                // publishes Registered.
                val exists = result.getIntValue("user_exists")
                if (exists == 0) {
                    state.value = CheckState.Unregistered
                } else {
                    state.value = CheckState.Registered
                }
            }
        }
    }

    /**
     * Логируем ошибку входа
     */
    private fun logLoginError(e: Throwable) {
        Timber.e(e)
    }


    /**
     * <p>Отсылает запрос о проверке существует ли пользователь с заданным номером телефона.</p>
     * <p>Отдает результат в [handleCheckResult].</p>
     */
    fun checkUser() {
        val phone = user?.phone ?: return
        val disposable = userInteractor
            .sendPhoneVerificationCode(phone)
            .subscribe(
                { handleCheckResult(it) },
                { logCheckError(it) }
            )
        addDisposable(disposable)
    }

    /**
     * Обрабатывает результаты запроса о проверке существует ли пользователь с заданным номером телефона.
     * <ul>
     * <li>Если запрос прошел успешно, сохраняет признак существования пользователя и значение поля "delay"</li>
     * <li>Если запрос прошел с ошибкой, публикует ошибку и сохраняет значение поля "delay", если оно есть</li>
     * </ul>
     */
    private fun handleCheckResult(result: JsonLookup) {
        RequestLogger.logRequestState(result)
        when (result) {
            is JsonLookup.ErrorResult -> {
                state.value = CheckState.Error(result.error)
                // Without a "delay" field in the error body, the error is published but proceed is
                // never fired.
                val delay: Int = parseIntField(result, "delay") ?: return
                user?.delay = delay
                proceed.value = true
            }
            is JsonLookup.JsonHolder -> {
                // Only exactly 1 means existing; 0 or a missing field stores false.
                user?.userExists = result.getIntValue("user_exists") == 1
                // A missing delay returns after userExists is already stored, so proceed stays
                // unset.
                val delay: Int = result.getIntValue("delay") ?: return
                user?.delay = delay
                proceed.value = true
            }
        }
    }

    /**
     * логируем ошибку проверки телефона
     */
    private fun logCheckError(e: Throwable) {
        Timber.d(e)
    }

    /**
     * <p>Читает целочисленное поле из JSON ответа с ошибкой</p>
     */
    private fun parseIntField(result: JsonLookup.ErrorResult, fieldName: String): Int? {
        // Wraps the error body in a fresh JsonHolder to reuse its field lookup; a null body gives
        // null.
        val base = JsonLookup.JsonHolder()
        return result.jsonResponse?.run {
            base.json = this
            base.getIntValue(fieldName)
        }
    }

    sealed class CheckState {
        object Registered : CheckState()
        object Unregistered : CheckState()
        data class Error(val error: String) : CheckState()
    }
}
