/*
 * Builds MutableOffer display models for company addresses stored in the local database. Each
 * model gets its company, brand, categories, date-active and schedule-visible actions, bonus
 * flags, an opening-hours lookup and address counts. The Single-returning loaders do this work on
 * the RxJava IO scheduler and deliver the result on the Android main thread. The plain filter
 * methods hand a list and AppSettings range values to priorityfilter helpers. buildActionModels is
 * the shared core: its per-call HashMap caches stop companies, brands and actions that several
 * addresses share from being queried again, and an address missing any required data is dropped.
 * ReverseComparator orders offers by descending active-action count.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.badge.ActionBadgeCounter
import app.badge.BrandBadgeCounter
import app.coupon.BrandFavorites
import app.category.CategoryItem
import app.companies.BonusGroups
import app.companies.CompanyBonuses
import app.companies.CompanyRepository
import app.companies.UserBonusInfo
import app.dao.AccountRepository
import app.dao.BannerRepository
import app.dao.BrandIdLookup
import app.dao.BrandRepository
import app.dao.CartRepository
import app.dao.CategoryRepository
import app.dao.CouponRepository
import app.dao.ItemRepository
import app.dao.ProductRepository
import app.dao.ProductRepository2
import app.dao.ProfileRepository
import app.dao.SessionRepository
import app.hours.CompanyHours
import app.images.actionBackgroundImage
import app.images.brandLogoImage
import app.images.categoryIconImage
import app.images.categoryMapIconImage
import app.json.JsonLookup
import logging.Logger
import app.model.Brand
import app.model.Company
import app.model.CompanyAddress
import app.offer.MutableOffer
import app.schedule.ActionScheduleChecker
import app.schedule.filterActiveToday
import app.schedule.sortByScore
import app.settings.AppSettings
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import priorityfilter.buildBands
import priorityfilter.filterBelowSorted
import priorityfilter.getNearbyPriorities
import priorityfilter.takeWithinLimit
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single as r_2

class OffersInteractor(
    api: ChatApiClient,
    database: AppDatabase,
    private val bonusesHelper: CompanyRepository,
    settingsModel: AppSettings,
    val partnersBadges: BrandBadgeCounter,
    val companyActionsBadges: ActionBadgeCounter
) : BaseInteractor(api, database) {
    private val segment: AppSettings = settingsModel
    /**
     * Each repository is taken from db once at construction and shared by every load the Single
     * methods run on the IO scheduler.
     */
    private val brandRepository: ProductRepository2 = db.transactionDao
    private val addressRepository: AccountRepository = db.chatMessageDao
    private val offersRepository: ProfileRepository = db.storyDao
    private val companyRepository: ItemRepository = db.newsDao
    private val addressDao: ProductRepository = db.coinsTransactionDao
    private val companyActionDao: CouponRepository = db.visitedDao
    private val brandDao: CartRepository = db.bannerSystemDao
    private val companyDao: BrandRepository = db.companyActionDao
    private val special: BannerRepository = db.companyPhotoDao
    private val payOptions: SessionRepository = db.brandsAddressesMainPageDisplayLimitDao
    private val directDao: BrandIdLookup = db.companyDao
    private val specialRepository: CategoryRepository = db.companiesBonusesDao
    /**
     * Stays 20 until loadDbMainPage runs with a non-null mainpageNearbyCount, so it is current
     * once that Single has emitted.
     */
    var pageSize = 20
        private set

    /**
     * Emits every stored address as an offer, sorted by loadDB2 so that offers with more active
     * actions come first.
     */
    fun loadDbObservable(): r_2<List<MutableOffer>> {
        return r_2.fromCallable { loadDB2() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadBrandOffersObservable(idBrand: Long): r_2<List<MutableOffer>> {
        return r_2.fromCallable { loadBrandOffers(idBrand) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The ids of the rows returned for idBrand become the id list for getByIdsOrdered.
     * buildActionModels keeps input order, so offers follow that query's order.
     */
    private fun loadBrandOffers(idBrand: Long): List<MutableOffer> {
        val companies = companyRepository.getByCategory(idBrand)
        val addressIds = companies.map { it.id }
        return buildActionModels(brandRepository.getByIdsOrdered(addressIds))
    }

    fun filterCompanyActions(l: List<MutableOffer>): List<MutableOffer> {
        return l.filterBelowSorted(segment.nearbyRange)
    }

    fun filterByCategory(l: List<MutableOffer>): List<MutableOffer> {
        return l.takeWithinLimit(segment.nearbyRange)
    }

    /**
     * Unlike the loaders, the three filter methods run on the calling thread, and this one also
     * passes the special repository to getNearbyPriorities.
     */
    fun filterByPriority(l: List<MutableOffer>): List<MutableOffer> {
        return buildBands(
            l,
            getNearbyPriorities(special),
            segment.nearbyRange,
            segment.nearbyRangeStep,
            segment.nearbyRangeBase
        )
    }


    /**
     * Emits the sorted offers whose categories, or those categories' parents, include the given id
     * (see filterByCompany).
     */
    fun loadWithFilterObservable(id: Long): r_2<List<MutableOffer>> {
        return r_2.fromCallable { filterByCompany(id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadMainPageObservable(): r_2<List<MutableOffer>> {
        return r_2.fromCallable { loadDbMainPage() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    fun requestMainPage(): r_2<JsonLookup> {
        // partnersBadges.update runs only after getData returns, and before emission. If getData
        // throws, the update is skipped and the Single errors.
        return r_2.fromCallable {
            val response = api.getData("name" to "main_page")
            partnersBadges.update()
            response
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same request pattern as requestMainPage, but without the badge update.
     */
    fun requestOffersNearby(): r_2<JsonLookup> {
        return r_2.fromCallable { api.getData("name" to "offers_nearby_page") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The caches are local, so nothing cached survives between calls. A null cached for a company
     * or brand drops later addresses that share it without a second query.
     */
    private fun buildActionModels(listAddresses: List<CompanyAddress>): List<MutableOffer> {
        // Epoch seconds; action beginDate and endDate are compared against this, so they must use
        // the same unit.
        val now = System.currentTimeMillis() / 1000
        // User and status are read once per call and reused for every address's bonus
        // computations.
        val user = authorize()
        val status = userDetails
        logTimed("START")
        val brandBadgeCache = HashMap<Long, Triple<List<Long>, List<CategoryItem>, List<CategoryItem>>>()
        val brandTotalCache = HashMap<Long, Long>()
        val brandFlagCache = HashMap<Long, Boolean>()
        val brandBonusCache = HashMap<Long, Boolean>()
        val companyBonusCache = HashMap<Long, Boolean>()
        val comboBonusCache = HashMap<Pair<Long, Long>, Boolean>()
        // Keyed by nullable action id, so all actions with a null id share one cached visibility
        // result.
        val actionVisibleCache = HashMap<Long?, Boolean>()
        val partnerBadgeCache = HashMap<Long, BonusGroups>()
        val discountCache = HashMap<Long, Float>()
        val companyCache = HashMap<Long, Company?>()
        val brandCache = HashMap<Long, Brand?>()
        val limitCache = HashMap<Long, Int>()

        // Returns null to drop an address. Any exception thrown while building is logged and also
        // drops only that address.
        fun buildOffer(address: CompanyAddress): MutableOffer? {
            return try {
                val item = MutableOffer()
                item.companyAddress = address

                // Inside getOrPut, return null exits buildOffer without caching. A null returned
                // by the DAO is cached and then rejected by the outer elvis.
                val company = companyCache.getOrPut(address.company ?: return null) {
                    companyRepository.getFirstByCategory(address.company ?: return null)
                } ?: return null
                item.company = company

                val brand = brandCache.getOrPut(company.brand ?: return null) {
                    companyDao.getByParent(company.brand ?: return null)
                } ?: return null
                item.brandName = brand.name ?: return null

                item.isNew = partnersBadges.isCompanyVisible(address)

                val activeVisible = run {
                    val actionIds = addressRepository.getIdsByOwner(address.id ?: return null)
                    val listActions = offersRepository.getByIds(actionIds.filterNotNull())
                    val active = listActions.filter { action ->
                        val begin = action.beginDate ?: 0L
                        val end = action.endDate ?: 0L
                        now <= end && begin <= now
                    }
                    // allActions counts only the date filter. activeActions below also applies the
                    // schedule check and filterActiveToday.
                    item.allActions = active.size
                    val visible = active.filter { action ->
                        try {
                            // When the schedule check throws, nothing is stored, so the action is
                            // hidden now and checked again for the next address.
                            actionVisibleCache.getOrPut(action.id) {
                                ActionScheduleChecker.isActionAvailable(payOptions, action)
                            }
                        } catch (e: Exception) {
                            Logger.debug(e)
                            false
                        }
                    }
                    visible.filterActiveToday()
                }
                item.activeActions = activeVisible.size


                // Triple of (client brand ids, categories shown as marks, all categories), cached
                // per company id.
                val badges = brandBadgeCache.getOrPut(company.id ?: return null) {
                    val clientBrandIds = brandDao.getIdsByUser(company.id ?: return null).filterNotNull()
                    if (clientBrandIds.isEmpty())
                        Triple(emptyList(), emptyList(), emptyList())
                    else {
                        val brandsAll = companyActionDao.getByIds(clientBrandIds)
                        val all = brandsAll.mapNotNull { t ->
                            try {
                                // A category with a null id throws at t.id!!, and mapNotNull then
                                // skips just that category.
                                CategoryItem(
                                    t.id!!, t.name, api.categoryIconImage(t),
                                    api.categoryMapIconImage(t), t.parentId,
                                    t.sort, t.markAll
                                )
                            } catch (e: Exception) {
                                Logger.debug(e)
                                null
                            }
                        }
                        // Child categories are preferred; top-level ones are used only when there are none
                        val markList = all.filter { it.parentId != null && it.parentId != 0L }
                        // For parents [null, 5] the mark list keeps only the second category. For
                        // parents [null, 0] both fall back to the full list.
                        Triple(clientBrandIds, markList.ifEmpty { all }, all)
                    }
                }
                // An empty id list yields the empty triple, so every address of such a company is
                // dropped.
                if (badges.first.isEmpty()) return null

                item.bonuses = badges.third
                item.categories = badges.second

                // hasBrand is cached per brand id, and a false result drops the offer.
                val valid = brandFlagCache.getOrPut(brand.id ?: return null) {
                    hasBrand(brand.id ?: return null)
                }
                if (!valid) return null

                item.brandLogoUrl = api.brandLogoImage(brand)
                item.brandId = brand.id ?: return null
                // Cached per (company, brand) pair. The brand check short-circuits the company
                // check, and each check has its own per-id cache.
                item.hasCoupons = comboBonusCache.getOrPut(
                    kotlin.Pair(company.id ?: return null, item.brandId)
                ) {
                    hasBonusesForBrand(brandBonusCache, item.brandId) || hasBonusesForCompany(companyBonusCache, company.id ?: return null)
                }
                // Opening hours are read on the IO dispatcher and handed back to the suspended caller
                item.scheduleManager = {
                    suspendCancellableCoroutine { continuation ->
                        GlobalScope.launch(Dispatchers.IO) {
                            // The lambda does nothing until invoked. A null address id is looked
                            // up as 0L, and return@launch stops resume from running after
                            // resumeWithException.
                            val hoursStatus = try {
                                CompanyHours(
                                    addressDao.getByCategory(
                                        item.companyAddress?.id ?: 0L
                                    )
                                ).getStatus()
                            } catch (e: Exception) {
                                continuation.resumeWithException(e)
                                return@launch
                            }
                            continuation.resume(hoursStatus)
                        }
                    }
                }

                // Sorts the visible actions with the company's selected bonus value, or 0f when
                // none is selected. The value is cached per company, and the first result becomes
                // the current action.
                val selected = activeVisible.sortByScore(
                    discountCache.getOrPut(company.id ?: return null) {
                        CompanyBonuses(status, company, bonusesHelper)
                            .findSelectedBonus()?.getBonus() ?: 0f
                    }
                )

                item.loyaltyInfo = UserBonusInfo(
                    selected.firstOrNull(),
                    partnerBadgeCache.getOrPut(company.id ?: return null) {
                        // A user without a status is treated as status 0L when building the
                        // company's bonus groups.
                        BonusGroups(user.status ?: 0L, listOf(company), bonusesHelper)
                    }
                )
                item.currentAction = selected.firstOrNull()

                item.cardBackground = item.currentAction
                    ?.let { api.actionBackgroundImage(it) }

                // Counts the addresses linked to the current action, cached per action id, and
                // uses 0 when there is no current action.
                item.addressesCurrentAction = item.currentAction?.id?.let { actionId ->
                    brandTotalCache.getOrPut(actionId) {
                        addressRepository.getIdsByUser(actionId).filterNotNull()
                            .let { brandRepository.countByIds(it).toLong() }
                    }
                } ?: 0L

                // Int.MAX_VALUE stands in when no limit is stored for the brand, so a missing row
                // never caps addresses.
                item.addressesLimit = limitCache.getOrPut(item.brandId) {
                    directDao.findIdByBrand(item.brandId) ?: Int.MAX_VALUE
                }
                item
            } catch (e: Exception) {
                Logger.debug(e); null
            }
        }

        val items = mutableListOf<MutableOffer>()
        // Offers keep the input address order; dropped addresses leave no gap.
        for (address in listAddresses) {
            val item = buildOffer(address)
            if (item != null) items.add(item)
        }


        logTimed("END for ${items.size}")
        return items
    }

    /**
     * sortedWith is stable, so offers with equal activeActions keep the order getAll returned.
     */
    private fun loadDB2(): List<MutableOffer> {
        val sortedList = buildActionModels(brandRepository.getAll())
            .sortedWith(ReverseComparator())
        return sortedList
    }


    /**
     * Unlike loadDB2, the main page list is returned unsorted, in getAll order.
     */
    private fun loadDbMainPage(): List<MutableOffer> {
        this.pageSize = segment.mainpageNearbyCount ?: pageSize
        logTimed("loadDBMainPage")
        val models = buildActionModels(
            brandRepository.getAll()
        )
        logTimed("addressesToAddressActionModel")
        return models
    }


    /**
     * Checks only item.categories, the mark list. An offer with marks [7 (parent 3)] matches
     * companyId 7 directly, or 3 after one parent query for that offer.
     */
    private fun filterByCompany(companyId: Long): List<MutableOffer> {
        val filteredAddresses = mutableListOf<MutableOffer>()
        for (item in loadDB2()){
            if (item.categories.map { it.id }.contains(companyId)) {
                filteredAddresses.add(item)
            } else {
                val ancestors = item.categories.mapNotNull {
                    it.parentId
                }.filter {
                    it != 0L
                }
                val ancestorsList = companyActionDao.getByIds(ancestors)
                if(ancestorsList.map{it.id}.contains(companyId))
                    filteredAddresses.add(item)
            }
        }
        return filteredAddresses
    }

    /**
     * Id 0 is cached as false without a query; otherwise true when any child row passes
     * BrandFavorites.isVisible.
     */
    private fun hasBonusesForBrand(cache: HashMap<Long, Boolean>, brandId: Long): Boolean {
        return cache.getOrPut(brandId) {
            brandId != 0L && specialRepository.getByParent(brandId).any { BrandFavorites.isVisible(it) }
        }
    }

    /**
     * Same rule as hasBonusesForBrand, but uses getChildren with the company id.
     */
    private fun hasBonusesForCompany(cache: HashMap<Long, Boolean>, companyId: Long): Boolean {
        return cache.getOrPut(companyId) {
            companyId != 0L && specialRepository.getChildren(companyId).any { BrandFavorites.isVisible(it) }
        }
    }

    /**
     * Prefixes the message with the current millisecond clock so the START and END entries give
     * the build duration.
     */
    private fun logTimed(s: String): Unit {
        Logger.logInfo("TIMED ${System.currentTimeMillis()} $s")
    }

}

/**
 * Arguments are swapped in compareValues, so an offer with 3 active actions sorts before one with
 * 1.
 */
class ReverseComparator : Comparator<MutableOffer> {
    override fun compare(o1: MutableOffer, o2: MutableOffer): Int =
        compareValues(o2.activeActions, o1.activeActions)
}
