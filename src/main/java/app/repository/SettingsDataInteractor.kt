/*
 * Turns single AppSettings fields into RxJava Singles that read the field on the io scheduler and
 * deliver it on the Android main thread. Each getter reads a field whose name differs from the
 * getter's. loadPhone returns gameBuyAttemptsRules, loadSupportEmail returns privacyPolicy,
 * loadTermsUrl returns scanChequeRules, loadHelpText returns userAgreement, loadCurrency returns
 * coinsRules and loadPrivacyUrl returns expirationRules. The view models in this program observe
 * these Singles and publish the values they get.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.settings.AppSettings
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single

/**
 * Serves single AppSettings fields, each wrapped the same way by Single.fromCallable and subscribeOn(Schedulers.io()). The field
 * each load method returns is chosen only in its private getter, so changing that mapping means
 * editing one getter.
 */
class SettingsDataInteractor(
    api: ChatApiClient,
    database: AppDatabase?,
    private val settingsModel: AppSettings
) : BaseInteractor(api, database) {

    private fun getPrivacyUrlValue(): String {
        return settingsModel.expirationRules
    }

    /**
     * Returns gameAttemptCost, which may be null; in RxJava 2, fromCallable turns a null result
     * into an error, so a null count reaches getAttemptsCount's subscriber through onError.
     */
    private fun getAttemptsCountValue(): Int? {
        return settingsModel.gameAttemptCost
    }

    private fun getPhoneValue(): String {
        return settingsModel.gameBuyAttemptsRules
    }

    private fun getSupportEmailValue(): String {
        return settingsModel.privacyPolicy
    }

    private fun getTermsUrlValue(): String {
        return settingsModel.scanChequeRules
    }

    private fun getHelpTextValue(): String {
        return settingsModel.userAgreement
    }

    private fun getCurrencyValue(): String {
        return settingsModel.coinsRules
    }


    /**
     * fromCallable defers the read until subscription, so each subscribe sees the settings model's
     * value at that moment, not at the time this method is called.
     */
    fun getAttemptsCount(): Single<Int?> {
        return Single.fromCallable { getAttemptsCountValue() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadPhone(): Single<String> {
        return Single.fromCallable { getPhoneValue() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadSupportEmail(): Single<String> {
        return Single.fromCallable { getSupportEmailValue() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadTermsUrl(): Single<String> {
        return Single.fromCallable { getTermsUrlValue() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadHelpText(): Single<String> {
        return Single.fromCallable { getHelpTextValue () }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadCurrency(): Single<String> {
        return Single.fromCallable { getCurrencyValue() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadPrivacyUrl():Single<String>{
        // Delivering on the main thread lets subscribers call LiveData.setValue directly.
        return Single.fromCallable { getPrivacyUrlValue() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


}
