package app.repository

import app.backend.ChatApiClient
import app.settings.AppSettings
import q9.a_2
import ru.norradex.android.domain.room.db.AppDatabase
import u8.r_2

/**
 * Serves single AppSettings fields, each wrapped the same way by r_2.j and r(a_2.c()). The field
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
     * The getter's Int? passes through unchanged, so subscribers must handle a null count.
     */
    fun getAttemptsCount(): r_2<Int?> {
        return r_2.j { getAttemptsCountValue() }
            .r(a_2.c())
    }

    fun loadPhone(): r_2<String> {
        return r_2.j { getPhoneValue() }
            .r(a_2.c())
    }

    fun loadSupportEmail(): r_2<String> {
        return r_2.j { getSupportEmailValue() }
            .r(a_2.c())
    }

    fun loadTermsUrl(): r_2<String> {
        return r_2.j { getTermsUrlValue() }
            .r(a_2.c())
    }

    fun loadHelpText(): r_2<String> {
        return r_2.j { getHelpTextValue () }
            .r(a_2.c())
    }

    fun loadCurrency(): r_2<String> {
        return r_2.j { getCurrencyValue() }
            .r(a_2.c())
    }

    fun loadPrivacyUrl():r_2<String>{
        return r_2.j { getPrivacyUrlValue() }.r(a_2.c())
    }


}
