package viewmodel

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import me.NewUserModel as Session
import app.util.RequestLogger
import timber.log.Timber

/**
 * <p>Производит процедуру авторизации пользователя. </p>
 */
class LoginCheckViewModel(private val userInteractor: RegistrationRepository) : BaseViewModel() {
    val loggedIn = MutableLiveData<Boolean>()
    val result = SingleLiveEvent<LoginState>()
    /**
     * Each view model owns its own Session; isLoggedIn reads only its isActive flag.
     */
    val session = Session()

    private fun isLoggedIn(): Boolean {
        return session.isActive
    }


    /**
     * <p>Обрабатывает результат запроса авторизации.</p>
     */
    private fun handleSessionResult(result: JsonLookup) {
        RequestLogger.logRequestState(result)
        when (result) {
            is JsonLookup.ErrorResult -> {
                // Server errors go through publishError, so result only ever carries Authorized or
                // Unauthorized.
                publishError(result.error)
            }
            is JsonLookup.JsonHolder -> {
                // успешная авторизация
                this.result.value = LoginState.Authorized
            }
        }
    }

    /**
     * <p>Обрабатывает ошибку запроса авторизации. Публикует ошибку и логирует проблему.</p>
     *
     * <p>@param e исключение с проблемой запроса авторизации.</p>
     */
    private fun handleSessionError(e: Throwable) {
        // This no-argument call publishes an error without the exception's text; the details are
        // only logged.
        publishError()
        Timber.e(e)
    }

    /**
     * <p>Проверяет, активна ли сессия, и публикует результат в [loggedIn].</p>
     */
    fun checkSession() {
        // loggedIn is set on every call, so observers get false as well as true.
        if (isLoggedIn()) {
            loggedIn.value = true
        } else {
            loggedIn.value = false
        }
    }

    /**
     * <p>Выполняет авторизацию пользователя на сервере регистрации.</p>
     * <p>Возвращаемые значения для разных случаев в параметре [result]</p>
     * <ul>
     *    <li>если сессия не активна, то {@code LoginState.Unauthorized}.</li>
     *    <li>если авторизация прошла успешно, то {@code LoginState.Authorized}.</li>
     * </ul>
     * <p>Ошибки сервера и запроса публикуются через [publishError].</p>
     */
    fun refreshSession() {
        if (isLoggedIn()) {
            // A request is sent only for an active session.
            val disposable = userInteractor.registerUser(session)
                .subscribe({ result -> handleSessionResult(result) }, { handleSessionError(it) })
            addDisposable(disposable)
        } else {
            // An inactive session answers Unauthorized at once, with no request.
            result.value = LoginState.Unauthorized
        }
    }

    /**
     * <p>Описывает состояние идентификации/авторизации пользователя.</p>
     * <ul>
     * <li>{@code LoginState.Unauthorized}. Сессия не активна, запрос авторизации не выполнялся</li>
     * <li>{@code LoginState.Authorized}. В ходе запроса авторизации пользователь успешно прошел процедуру авторизации</li>
     * </ul>
     *
     */
    sealed class LoginState {
        object Unauthorized : LoginState()
        object Authorized : LoginState()
    }
}
