package app.viewmodel2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.card.model.CardData
import app.coupon.BadgedCouponRepository
import app.images.bannerImage
import app.items.CouponItem
import app.json.JsonLookup
import app.news.model.NewsMainPageModel
import app.offer.MutableOffer
import app.offer.OfferDataModel
import me.RegisterWizardData
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.repository.StoriesRepository
import app.ui.state.BaseViewModel
import app.ui.state.SingleLiveEvent
import app.util.RequestLogger
import app.util.distinctByRemoteId
import app.util.setModifiedTimes
import imagecache.ImageCacheManager as ImageDistributor
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.common.game.ChanceGameBanner
import ru.norradex.android.domain.common.story.StoryBundle
import io.reactivex.Single as r_2
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class MainPageViewModel(
    private val offersInteractor: OffersInteractor,
    private val userInteractor: RegistrationRepository,
    private val couponsMainPageInteractor: BadgedCouponRepository,
    private val newsMainPageInteractor: NewsLoader,
    private val storiesInteractor: StoriesRepository,
    private val giftsInteractor: GiftRepository
) : BaseViewModel() {

    private val offers = MutableLiveData<List<OfferDataModel>>()
    private val appVersionParts = MutableLiveData<List<Int>?>()
    private val offersState = MutableLiveData<Pair<Boolean, List<CouponItem>>>()
    private val couponsState = MutableLiveData<Pair<Boolean, List<NewsMainPageModel>>>()
    private val chanceGameBanner = MutableLiveData<ChanceGameBanner?>()
    private val userCard = MutableLiveData<CardData?>()
    private val loading = SingleLiveEvent<Boolean?>()
    private val profile = SingleLiveEvent<RegisterWizardData?>()
    private val stories = MutableLiveData<List<StoryBundle?>?>()

    private var sortedOffers: List<MutableOffer> = emptyList()

    /** A list of offers */
    val offersLive: LiveData<List<OfferDataModel>> get() = offers

    val appVersionPartsLive: LiveData<List<Int>?> get() = appVersionParts

    val offersStateLive: LiveData<Pair<Boolean, List<CouponItem>>> get() = offersState

    val couponsStateLive: LiveData<Pair<Boolean, List<NewsMainPageModel>>> get() = couponsState

    val chanceGameBannerLive: LiveData<ChanceGameBanner?> get() = chanceGameBanner

    val userCardLive: LiveData<CardData?> get() = userCard

    val loadingLive: LiveData<Boolean?> get() = loading

    val profileLive: LiveData<RegisterWizardData?> get() = profile

    val storiesLive: LiveData<List<StoryBundle?>?> get() = stories

    /** Maximum number of offers shown after sorting */
    val sortLimit: Int get() = offersInteractor.pageSize

    enum class SortOrder {
        POPULAR, ACTIONS, DISTANCE, NONE
    }

    fun loadUserCard() {
        val c = userInteractor.getCardData().subscribe({
            userCard.setValue(it)
        }, {
            Timber.log(Log.ERROR, it)
        })
        addDisposable(c)
    }

    fun loadProfile() {
        val c = userInteractor.getRegisterWizardData().subscribe({
            profile.setValue(it)
        }, {
            Timber.log(Log.ERROR, it)
        })
        addDisposable(c)
    }

    fun loadMainPage() {

        val c = couponsMainPageInteractor.getCoupons().subscribe({
            offersState.setValue(it)
        }, {
            Timber.log(Log.ERROR, it)
        })
        addDisposable(c)

        val c1 = newsMainPageInteractor.observeNewsState().subscribe({
            couponsState.setValue(it)
        }, {
            Timber.log(Log.ERROR, it)
        })
        addDisposable(c1)

        val c3 = couponsMainPageInteractor.getBanner().subscribe({
            chanceGameBanner.setValue(it)
        }, { Timber.e(it) })
        addDisposable(c3)

        loadUserCard()
        Log.d("TIMED", "start - ${System.currentTimeMillis()}")
        val c2 =
            offersInteractor.loadMainPageObservable().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline()).map({ offers ->
                    offers.setModifiedTimes().sortedWith { o1, o2 ->
                        compareValues(
                            o1.distanceMeters ?: 0L,
                            o2.distanceMeters ?: 0L
                        )
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // sortedOffers must be stored before loadSortedOffers, which returns early on
                    // an empty list.
                    this.loadUserData()
                    sortedOffers = it
                    loadSortedOffers()
                }, {
                    publishError("Не удалось получить данные")
                    Timber.log(Log.ERROR, it)
                })
        addDisposable(c2)
        loadStories()
    }

    fun loadStories() {
        val c = storiesInteractor.getStories()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                stories.setValue(it)
            }, {
                publishError("Не удалось получить данные")
                Timber.log(Log.ERROR, it)
            })
        addDisposable(c)
    }

    fun loadOffersOnce(forceLoad: Boolean = false) {
        // A second call while a request is in flight returns early. The flag is set inside the
        // lock before any state is published.
        synchronized(isLoading) {
            if (isLoading) {
                Timber.d("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        publishLoading()

        loading.setValue(true)
        val c = executeRequest(offersInteractor.requestMainPage(), {
            loading.setValue(false)
            // The main page loads when the response is an enabled holder, or always when forceLoad
            // is set. A forced load on an error still publishes that error.
            if ((it is JsonLookup.JsonHolder && it.isEnabled) || forceLoad) {
                loadMainPage()
                when (it) {
                    is JsonLookup.JsonHolder -> {
                        // Only reachable with forceLoad; a disabled response then shows idle
                        // instead of success.
                        if (!it.isEnabled) {
                            publishIdle()
                        } else {
                            publishSuccess()
                        }
                    }
                    is JsonLookup.ErrorResult -> {
                        var code: String? = null
                        if (it.jsonResponse?.has("code") == true) {
                            code = it.jsonResponse?.get("code")?.asString
                        }
                        // A VERSION_OUTDATED code replaces the server's error text with the
                        // update-required message.
                        if (code == "VERSION_OUTDATED") {
                            publishError("Необходимо обновление")
                        } else {
                            publishError(it.error)
                        }
                    }
                    else -> {}
                }
            } else {
                // Without forceLoad, errors are reported and a disabled holder shows idle; the
                // main page is not loaded.
                when (it) {
                    is JsonLookup.ErrorResult -> {
                        var code: String? = null
                        if (it.jsonResponse?.has("code") == true) {
                            code = it.jsonResponse?.get("code")?.asString
                        }
                        if (code == "VERSION_OUTDATED") {
                            publishError("Необходимо обновление")
                        } else {
                            publishError(it.error)
                        }
                    }
                    else -> {
                        publishIdle()
                    }
                }
            }
        }, {
            loading.setValue(false)
            Timber.log(Log.ERROR, it)
            // Clears the in-flight flag so a later loadOffersOnce can run.
            resetLoading()
        })
        addDisposable(c)
    }

    fun checkVersion() {
        val c = offersInteractor.getProfile().subscribe({
            RequestLogger.logRequestState(it)
            when (it) {
                is JsonLookup.JsonHolder -> {
                    loadUserCard()
                    appVersionParts.setValue(
                        it.getStringValue("current_app_version")?.split(
                            "."
                        )?.map {
                            // "1.2.3" gives [1, 2, 3]. A missing value publishes null, and a
                            // non-numeric part such as "2a" makes toInt throw.
                            it.toInt()
                        }
                    )
                }
                is JsonLookup.ErrorResult -> {
                    var code: String? = null
                    if (it.jsonResponse?.has("code") == true) {
                        code = it.jsonResponse?.get("code")?.asString
                    }
                    if (code == "VERSION_OUTDATED") {
                        publishError("Необходимо обновление")
                    } else {
                        publishError(it.error)
                    }
                }
            }
        }, {
            Timber.log(Log.ERROR, it)
        })
        addDisposable(c)
    }

    private fun loadSortedOffers() {
        // With no offers loaded yet, a sort change only records the order and is applied once
        // offers arrive.
        if (sortedOffers.isEmpty()) {
            return
        }
        val c = (r_2.fromCallable { getSortingOffers() }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(Schedulers.trampoline())
            .map({
            // Duplicates are removed before the brand cap, so they never use up a brand's slots.
            it.distinctByRemoteId()
        })
            .map({ offerDataModels ->
            val map = hashMapOf<Long?, Int>()
            offerDataModels.asSequence()
                .filter {
                    // Caps offers per brand at addressesLimit, counting every offer seen, null
                    // brandId included. Example: limit 2 and three offers of one brand keeps the
                    // first two and drops the third. Because the sequence is lazy, take stops
                    // filtering once sortLimit offers are kept.
                    if (map.getOrPut(it.brandId) { 0 } + 1 > it.addressesLimit) {
                        map[it.brandId] = map.getValue(it.brandId) + 1
                        false
                    } else {
                        map[it.brandId] = map.getValue(it.brandId) + 1
                        true
                    }
                }.take(sortLimit)
                .toList()
        })
            .subscribe({
                offers.setValue(it)
            }, {
                Timber.e(it)
            })
            )
        addDisposable(c)
    }

    private fun getSortingOffers(): List<MutableOffer> {
        // Rewrites sortedOffers on every re-sort, so the stored list always carries the latest
        // modified times.
        sortedOffers = sortedOffers.setModifiedTimes()
        return when (sortOrder) {
            SortOrder.ACTIONS -> offersInteractor.filterCompanyActions(sortedOffers)
            SortOrder.DISTANCE -> offersInteractor.filterByCategory(sortedOffers)
            SortOrder.POPULAR -> offersInteractor.filterByPriority(sortedOffers)
            else -> sortedOffers
        }
    }

    // -------------------------------------------------------------------------------------------
    // PROFILE
    // -------------------------------------------------------------------------------------------

    private fun loadUserData() {
        val c = r_2.fromCallable { userInteractor.getLimitedBinding() }
            .subscribe({
                val binding = userInteractor.getLimitedBinding()
                val imagePath = userInteractor.apiClient.bannerImage(binding)
                if (imagePath != null) {
                    // Fetched only when not cached yet; the result is ignored, so this only fills
                    // the image cache.
                    if (!ImageDistributor.instance.containsImage(imagePath)) {
                        val c = ImageDistributor.instance.getImage(imagePath).subscribe({
                            // Do nothing
                        }, {})
                        addDisposable(c)
                    }
                }
            }, {
            })
        addDisposable(c)
    }

    // -------------------------------------------------------------------------------------------
    // LOCAL DATA
    // -------------------------------------------------------------------------------------------

    /** Metric for sorting by this array */
    private var sortOrder = SortOrder.DISTANCE

    /** Changes the sort order and re-sorts the offers when it differs from the current one */
    fun setSortOrder(newSort: SortOrder) {
        // Re-sorting runs only on an actual change, so repeating the current order does nothing.
        if (newSort != sortOrder) {
            sortOrder = newSort
            loadSortedOffers()
        }
    }

    fun getOffersCountObservable() = offersInteractor.companyActionsBadges.observe()

    fun getCouponsCountObservable() = couponsMainPageInteractor.getCouponsBadges().observe()

    fun clearCaches() {
        // partnersBadges is reset while the other badge stores are cleared.
        offersInteractor.partnersBadges.reset()
        giftsInteractor.giftsBadges.clear()
        newsMainPageInteractor.newsBadges.clear()
        offersInteractor.companyActionsBadges.clear()
        couponsMainPageInteractor.getCouponsBadges().clear()
    }

    fun getGiftsCountObservable() = giftsInteractor.giftsBadges.observe()

    fun getNewsCountObservable() = newsMainPageInteractor.newsBadges.observe()

    fun getOffersTotalObservable() = offersInteractor.partnersBadges.observeTotal()
}
