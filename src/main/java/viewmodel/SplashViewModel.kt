package viewmodel

import app.images.bannerImage
import app.json.JsonLookup
import app.model.Banner
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import denis.android.norradex.coreapi.cache.ImagePath
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * <p>Производит процедуру авторизации пользователя. </p>
 */
class SplashViewModel(private val userInteractor: RegistrationRepository) : BaseViewModel() {
    private val delayMs = 1500L

    val result = SingleLiveEvent<SplashState>()

    /**
     * <p>Обрабатывает результаты запроса авторизации.</p>
     * <ul>
     * <li> В случае, если запрос прошел с ошибкой, возвращаем ошибку как [SplashState.Error]
     * <li> Если все хорошо, то возвращаем статус как [SplashState.Success]
     * </ul>
     * <p>Во всех случаях дополнительно отдаем баннер и путь к его изображению</p>
     */
    private fun handleAuthResult(authResult: JsonLookup): SplashState {
        // Banner config and path are read before branching, so both Success and Error carry them.
        val config = userInteractor.getLimitedBinding()
        val path: ImagePath? = userInteractor.apiClient.bannerImage(config)
        return when (authResult) {
            is JsonLookup.ErrorResult -> {
                SplashState.Error(authResult.error).apply {
                    this.config = config
                    this.path = path
                }
            }
            is JsonLookup.JsonHolder -> {
                val skipIntro = userInteractor.shouldSkipIntro()
                SplashState.Success(
                    skipIntro = skipIntro
                ).apply {
                    this.config = config
                    this.path = path
                }
            }
        }
    }

    // Дожидается таймера и возвращает результат запроса
    private fun mergeFetchTimer(timer: Long, result: JsonLookup): JsonLookup = result

    /**
     * <p>Публикует результат авторизации.</p>
     */
    private fun postResult(splashState: SplashState) {
        result.value = splashState
    }

    /**
     * <p>Обрабатывает ошибки при авторизации.</p>
     */
    private fun handleAuthError(e: Throwable) {
        // Any failure, including one thrown inside handleAuthResult, ends here. This Error has no
        // config or path.
        result.value = SplashState.Error("Ошибка авторизация")
        Timber.w(e)
    }

    /**
     * <p>Выполняет запрос авторизации при старте приложения, дожидаясь не менее [delayMs] миллисекунд</p>
     */
    fun startAuth() {
        // zip emits only after both the 1500 ms timer and fetchProfile finish, so a fast response
        // still waits the full delay. The timer's value is dropped by mergeFetchTimer.
        val disposable =
            Single.zip(Single.timer(delayMs, TimeUnit.MILLISECONDS), userInteractor.getProfile(),
                { l, b -> mergeFetchTimer(l, b) })
                .subscribeOn(Schedulers.io())
                .map { handleAuthResult(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> postResult(result) },
                    { handleAuthError(it) }
                )
        addDisposable(disposable)
    }

    /**
     * <p>Описывает состояние идентификации/авторизации пользователя.</p>
     * <ul>
     * <li>{@code SplashState.Success}. В ходе запроса авторизации пользователь успешно прошел процедуру авторизации</li>
     * <li>{@code SplashState.Error}. При авторизации/идентификации возникла ошибка</li>
     * </ul>
     *
     * <p>@param error Сообщение об ошибке авторизации пользователя</p>
     */
    sealed class SplashState {
        data class Success(val skipIntro: Boolean) : SplashState()
        data class Error(val error: String) : SplashState()

        /**
         * Declared in the sealed base, so neither data class includes them in equals, hashCode or
         * toString.
         */
        var config: Banner? = null
        var path: ImagePath? = null
    }
}
