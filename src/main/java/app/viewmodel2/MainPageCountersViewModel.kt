/*
 * Exposes the main page badge counters from four repositories and three Boolean flags loaded from
 * the registration repository. userFlag comes from the user's level, the first flag from a setting
 * and secondFlag from the push state. combinedFlag is true only when both userFlag and the first
 * flag are true. All three loads start from init, and resetCounters clears every badge source.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.BadgedCouponRepository
import logging.Logger
import app.model.User
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.ui.state.BaseViewModel
import app.util.combineWith

class MainPageCountersViewModel(
        private val userInteractor: RegistrationRepository,
        private val offersInteractor: OffersInteractor,
        couponsMainPageInteractor: BadgedCouponRepository,
        newsMainPageInteractor: NewsLoader,
        private val giftsInteractor : GiftRepository
) : BaseViewModel() {

    private val couponsInteractor = couponsMainPageInteractor
    private val newsInteractor = newsMainPageInteractor
    private val userFlagLiveData : MutableLiveData<Boolean> = MutableLiveData()
    private val firstFlagLiveData : MutableLiveData<Boolean> = MutableLiveData()
    private val secondFlagLiveData : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A flag with no value yet counts as false, so combinedFlag stays false until both loads
     * succeed with true.
     */
    private val combinedFlagLiveData : LiveData<Boolean> = userFlagLiveData.combineWith(firstFlagLiveData) { userFlag, firstFlag ->
        userFlag == true && firstFlag == true
    }
    /**
     * Custom getters call observe() on each read instead of caching the stream.
     */
    val offersCount get() = offersInteractor.partnersBadges.observe()
    val newsCount get() = newsInteractor.newsBadges.observe()
    val couponsCount get() = couponsInteractor.getCouponsBadges().observe()
    val giftsCount get() = giftsInteractor.giftsBadges.observe()


    val secondFlag: LiveData<Boolean>
        get() = secondFlagLiveData
    val combinedFlag: LiveData<Boolean>
        get() = combinedFlagLiveData

    val userFlag: MutableLiveData<Boolean>
        get() = userFlagLiveData

    /**
     * The two requests run independently; on error a flag is only logged and keeps having no
     * value.
     */
    fun loadFlags(){
        addDisposable(
                userInteractor
                        .fetchSettingFlag()
                        .subscribe(::onFirstFlag, ::logFirstFlagError)
        )
        addDisposable(
                userInteractor
                        .isPushEnabled()
                        .subscribe(::onSecondFlag, ::logSecondFlagError)
        )
    }

    private fun onFirstFlag(first: Boolean) {
        firstFlagLiveData.setValue(first)
    }

    private fun logFirstFlagError(it: Throwable) {
        Logger.error(it)
    }

    private fun onSecondFlag(second: Boolean) {
        secondFlagLiveData.setValue(second)
    }

    private fun logSecondFlagError(it: Throwable) {
        Logger.error(it)
    }

    fun loadUserFlag() {
        addDisposable(
                userInteractor
                        .getUserData()
                        .subscribe(::onUserFlag, ::logUserFlagError)
        )
    }

    private fun onUserFlag(user: User) {
        // Elvis binds before ==, so a null level counts as 0: level null or 0 gives false, and
        // level 3 gives true.
        if (user.userLevel ?: 0L == 0L)
            userFlagLiveData.setValue(false)
        else userFlagLiveData.setValue(true)
    }

    private fun logUserFlagError(it: Throwable) {
        Logger.error(it)
    }

    /**
     * Must stay below the field declarations, since Kotlin runs initializers in order and these
     * loads write to the LiveData fields.
     */
    init {
        loadUserFlag()
        loadFlags()
    }

    fun resetCounters() {

        offersInteractor.partnersBadges.reset()
        giftsInteractor.giftsBadges.clear()
        newsInteractor.newsBadges.clear()
        couponsInteractor.getCouponsBadges().clear()

    }


}
