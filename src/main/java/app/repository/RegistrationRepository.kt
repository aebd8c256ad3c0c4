/*
 * Wraps registration and account requests to the backend, settings reads and local database
 * lookups in RxJava Singles for the UI layer. Each public Single method defers a private blocking
 * call through Single.fromCallable, runs it on the io scheduler and delivers the result on the
 * Android main thread, so nothing runs until something subscribes. Server requests go through
 * api.callSystem or api.callFunction with a method name plus key/value pairs or a form body, and
 * come back as a JsonLookup. Unbinding and account deletion load the profile only when the first
 * reply is a JsonHolder. The disable-push and send-verification-code paths also log a tracker
 * event after their request returns.
 */
package app.repository

import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.settings.AppSettings
import me.NewUserModel
import me.RegisterWizardData
import me.UserData
import app.json.JsonLookup
import app.card.model.CardData
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.domain.room.db.AppDatabase
import app.sync.buildFormBody
import app.model.Banner
import app.util.TimeUtils
import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient

/**
 * The three DAO fields are read from db in their initializers, so db must be usable when the
 * object is built.
 */
class RegistrationRepository(
    api: ChatApiClient,
    database: AppDatabase?,
    settingsModel: AppSettings,
    appsFlayer: AppsFlyerTracker
) : BaseInteractor(api, database) {

    private val settings = settingsModel
    private val deviceStore = db.couponDao
    private val cardStore = db.deviceDao
    private val bindingStore = db.brandDao
    private val appsFlyer = appsFlayer

    /**
     * Exceptions thrown by the request inside fromCallable reach the subscriber as onError rather
     * than being thrown to the caller.
     */
    fun changePhoneNumber(newPhone: String): Single<JsonLookup> {
        return Single.fromCallable { callChangePhoneNumber(newPhone) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callChangePhoneNumber(newPhone: String): JsonLookup {
        return requestPhoneChange(newPhone)
    }

    private fun requestPhoneChange(newPhone: String): JsonLookup {
        return api.callSystem(
            "change_phone_num",
            *arrayOf("new_phone_num" to newPhone)
        )
    }

    private fun requestPhoneCheck(
        phone: String,
        code: String
    ): JsonLookup {
        return api.callSystem(
            "check_phone_verification_code",
            *arrayOf(
                "phone" to phone,
                "verification_code" to code
            )
        )
    }

    fun clear() {
    }

    fun fetchSettingFlag(): Single<Boolean> {
        return Single.fromCallable { callFetchSettingFlag() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callFetchSettingFlag(): Boolean {
        return settings.isGameChanceButtonShown
    }

    fun getLimitedBinding(): Banner? {
        // Unlike the Single-returning methods, this runs on the calling thread, including the DAO
        // read and the preference write.
        val banner = deviceStore.getConfig()
        // A daily count of 0 returns the banner without counting
        if (banner?.dailyShowCount == 0L) return banner
        // The counter for today is raised on every call, even when null is returned. With a limit
        // of 3, the calls that see counts 0, 1 and 2 return the banner, and null is returned from
        // the fourth call on. With no stored banner, null is returned and nothing is counted.
        if (banner?.dailyShowCount != null) {
            // Counts are kept under one preference key per formatted date string, and a date with
            // no stored value starts at 0.
            val limitDate = TimeUtils.formatDate(System.currentTimeMillis() / 1000)
            val counters = api.getApi().getCommonPrefs()
            val showedToday = (counters.getLong(limitDate) ?: 0L)

            counters.putLong(limitDate, showedToday + 1)
            if (banner?.dailyShowCount!! <= showedToday) {
                return null
            }
        }

        return banner
    }

    fun getCardData(): Single<CardData> {
        return Single.fromCallable { callBuildCardData() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callBuildCardData(): CardData {
        return buildCardData()
    }

    private fun buildCardData(): CardData {
        val user = getUser()
        // A null status yields a null group without querying cardStore; otherwise the status is
        // converted to Long for the lookup.
        val group = user.status?.let { cardStore.getById(it.toLong()) }
        // Adds up bonuses over every binding row of the user, counting a null bonus as 0; a null
        // user id queries id 0, and no rows gives 0. For example, rows with bonuses 5, null and 10
        // give 15.
        val binds = bindingStore.getByUserId(user.id ?: 0L).map { b -> b.bonuses ?: 0L }.sum()

        return CardData(
            user,
            group,
            binds
        )
    }

    fun getRegisterWizardData(): Single<RegisterWizardData> {
        return Single.fromCallable { callReadRegisterWizardData() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callReadRegisterWizardData(): RegisterWizardData {
        val title = settings.registerWelcomeTitle
        val desc = settings.registerWelcomeText
        // An empty stored string skips Gson, and any parse exception also yields null, so the
        // wizard still gets its title and text.
        val ref: RefData? = try {
            val refJson = settings.registerWelcomeReferencePage
            if (refJson.length == 0) null else Gson().fromJson(
                refJson,
                RefData::class.java
            )
        } catch (ignored: Exception) {
            null
        }
        return RegisterWizardData(title, desc, ref)
    }

    fun registerUser(newUserModel: NewUserModel): Single<JsonLookup> {
        return Single.fromCallable { postRegisterUser(newUserModel) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun removeDevice(): Single<JsonLookup> {
        // flatMap also runs on the io scheduler, because subscribeOn applies to the whole upstream
        // chain.
        return Single.fromCallable { callRemoveDevice() }
                .flatMap { stateOfRequest ->
                    resolveRemoveDevice(stateOfRequest)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callRemoveDevice(): JsonLookup {
        return api.deleteAccount()
    }

    private fun resolveRemoveDevice(stateOfRequest: JsonLookup): Single<JsonLookup> {
        // Only a JsonHolder reply is replaced by the Single from getProfile; any other reply, such
        // as an error result, is passed through unchanged.
        return if (stateOfRequest is JsonLookup.JsonHolder) {
            getProfile()
        } else {
            Single.just(stateOfRequest)
        }
    }

    fun disablePush(): Single<JsonLookup> {
        return Single.fromCallable { callDisablePush() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callDisablePush(): JsonLookup {
        // The event is logged after the request returns, whatever kind of JsonLookup comes back;
        // if the request throws, no event is logged.
        val result = postFeedSettings(false)
        appsFlyer.logDisablePush()
        return result
    }

    fun enablePush(): Single<JsonLookup> {
        return Single.fromCallable { callEnablePush() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callEnablePush(): JsonLookup {
        return postFeedSettings(true)
    }

    fun isPushEnabled(): Single<Boolean> {
        return Single.fromCallable { callIsPushEnabled() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callIsPushEnabled(): Boolean {
        return settings.isScanChequeEnabled
    }

    fun checkPhoneCode(
        phone: String,
        code: String
    ): Single<JsonLookup> {
        return Single.fromCallable { callCheckPhoneCode(phone, code) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callCheckPhoneCode(
        phone: String,
        code: String
    ): JsonLookup {
        return requestPhoneCheck(
            phone,
            code
        )
    }

    fun sendPhoneVerificationCode(phone: String): Single<JsonLookup> {
        return Single.fromCallable { callSendPhoneVerificationCode(phone) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callSendPhoneVerificationCode(phone: String): JsonLookup {
        // The registration event is logged even when the reply is an error result, but not when
        // the request throws.
        val b = postPhoneVerificationCode(phone)
        appsFlyer.logRegistration()
        return b
    }

    private fun postFeedSettings(enabled: Boolean): JsonLookup {
        // The flag is sent as the string "1" or "0" under the key common_push.
        return api.callSystem(
            "set_feed_settings",
            *arrayOf("common_push" to if (enabled) "1" else "0")
        )
    }

    private fun postRegisterUser(newUserModel: NewUserModel): JsonLookup {
        // An incomplete model returns an error result without any network call. Any name field
        // that is still null makes the non-null assertions below throw, which the Single reports
        // as onError.
        if (!newUserModel.isComplete()) return JsonLookup.ErrorResult("Нехватка данных")
        val gender = if (newUserModel.receivePushNotif == true) "0" else "1"
        val body = buildFormBody(
            "name" to newUserModel.name!!,
            "surname" to newUserModel.surname!!,
            "middlename" to newUserModel.middleName!!,
            "birthdate" to newUserModel.birthDate.toString(),
            "gender" to gender
        )
        // No query pairs are passed; all user fields travel in the form body.
        return api.callSystem("register_user", *arrayOf(), body = body)
    }

    private fun postPhoneVerificationCode(phone: String): JsonLookup {
        return api.callSystem(
            "set_phone_verification_code",
            *arrayOf("phone" to phone)
        )
    }

    // Returns false only on the first call and marks the intro as seen
    fun shouldSkipIntro(): Boolean {
        val skipIntro = api.getStoredInt("SKIP_INTRO")
        var skip = true
        // Any stored value, including 0, counts as seen; only a missing key triggers the first-run
        // branch.
        if (skipIntro == null) {
            api.storeInt("SKIP_INTRO", 1)
            skip = false
        }
        return skip
    }

    fun unbindDevice(): Single<JsonLookup> {
        return Single.fromCallable { callUnbindDevice() }
                .flatMap { stateOfRequest ->
                    resolveUnbindDevice(stateOfRequest)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callUnbindDevice(): JsonLookup {
        return api.callSystem("unbind_device", *arrayOf())
    }

    private fun resolveUnbindDevice(stateOfRequest: JsonLookup): Single<JsonLookup> {
        // Same pattern as resolveRemoveDevice: a JsonHolder reply is replaced by the profile
        // reload, and every other reply is returned unchanged.
        return if (stateOfRequest is JsonLookup.JsonHolder) {
            getProfile()
        } else {
            Single.just(stateOfRequest)
        }
    }

    fun updateUserData(data: UserData): Single<JsonLookup> {
        return Single.fromCallable { callUpdateUserData(data) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun callUpdateUserData(data: UserData): JsonLookup {
        return postChangeUserData(data)
    }

    private fun postChangeUserData(data: UserData): JsonLookup {
        val gender = if (data.receivePushNotif == true) "0" else "1"
        // The body has the same keys and value derivations as in postRegisterUser, but there is no
        // completeness check, so a null name, surname or middle name throws inside the callable.
        val body = buildFormBody(
            "name" to data.name!!,
            "surname" to data.surname!!,
            "middlename" to data.middleName!!,
            "birthdate" to data.birthDate.toString(),
            "gender" to gender
        )
        // Unlike the other requests here, this goes through callFunction instead of callSystem,
        // with an empty pair list and the form body.
        return api.callFunction("change_user_data", *arrayOf(), body = body)
    }
}
