/*
 * Builds two favourites lists for the current user on an io thread and delivers them on the
 * Android main thread: favourite company addresses, and favourite brands. Each entry is filled in
 * from several local repositories with working hours, category names, bonus figures and flags.
 * Every entry is built inside its own try block, so a record that throws is logged and left out
 * instead of failing the whole list. The brand path creates two caches per load, keyed by action
 * id and company id, and shares them across all brands so that repeated schedule checks and bonus
 * lookups run once. A third call fetches a favourites page payload from the API.
 */
package app.repository

import address.FavoriteAddress
import io.reactivex.android.schedulers.AndroidSchedulers
import app.backend.ChatApiClient
import app.brand.BrandForPartner
import app.companies.BonusGroups
import app.companies.CompanyBonuses
import app.companies.CompanyRepository
import app.coupon.BrandFavorites
import app.dao.BrandRepository
import app.dao.CartRepository
import app.dao.CouponRepository
import app.dao.DeliveryRepository
import app.dao.FavoriteRepository
import app.dao.ItemRepository
import app.dao.ProductRepository
import app.dao.ProductRepository2
import app.dao.ProfileRepository
import app.dao.SessionRepository
import app.flow.mapSafely as safeMap
import app.hours.CompanyHours
import app.images.brandLogoImage
import app.model.CompanyAddress as Address
import app.model.User as AuthorizationData
import app.model.Company
import app.model.CompanyAction
import app.model.CompaniesCategory
import app.model.BrandsCategory
import app.model.UserStatus
import app.schedule.ActionScheduleChecker
import app.schedule.filterActiveToday
import app.schedule.sortByScore
import app.format.PercentFormatter
import app.json.JsonLookup
import io.reactivex.schedulers.Schedulers
import app.relation.BrandProductGroup
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single
import timber.log.Timber

class FavoritesLoader(
        api: ChatApiClient,
        database: AppDatabase,
        private val bonusesHelper: CompanyRepository
) : BaseInteractor(api, database) {
    /**
     * Repositories are read once from the database held by the base class; bonusRules is used only
     * by the action schedule check.
     */
    private val favoritesDao: DeliveryRepository = db.galleryDao
    private val addressDao: ItemRepository = db.newsDao
    private val locationDao: BrandRepository = db.companyActionDao
    private val photoDao: CouponRepository = db.visitedDao
    private val dealDao: FavoriteRepository = db.companyAddressDao
    private val companyDao: ProductRepository2 = db.transactionDao
    private val linkDao: CartRepository = db.bannerSystemDao
    private val phoneDao: ProductRepository = db.coinsTransactionDao
    private val categoryDao: ProfileRepository = db.storyDao
    private val bonusRules: SessionRepository = db.brandsAddressesMainPageDisplayLimitDao

    /**
     * Loads the favourite records and keeps those that carry an address id, then fetches all those
     * addresses in one batch; an address whose build throws becomes null and is removed by
     * mapNotNull, so the result can be shorter than the favourites list.
     */
    private fun buildFavoriteCompanies(): List<FavoriteAddress> {
        // Read once, so every entry in this load shares the same status snapshot.
        val details = userDetails
        return favoritesDao.getAllByUser(api.getServerTime())
                .mapNotNull { it.address }
                .let { companyDao.getByIds(it) }
                .mapNotNull { safeBuildFavorite(details, it) }
    }

    /**
     * Any missing id hits requireNotNull or !! and throws; the catch below turns that into null,
     * which drops this address.
     */
    private fun safeBuildFavorite(
            userStatus: UserStatus,
            companyAddress: Address
    ): FavoriteAddress? {
        return try {
            val workHours = CompanyHours(phoneDao.getByCategory(requireNotNull(companyAddress.id) { "id companyAddress is null" }))
            val company = addressDao.getById(companyAddress.company!!)
            val bonuses = CompanyBonuses(userStatus, company, bonusesHelper)
            val brand = locationDao.getById(requireNotNull(company.brand) { "id companyAddress is null" })
            val logoUrl = api.brandLogoImage(brand)
            val companyId = company.id!!

            // Links are sorted by their sort field before each one is resolved to its category, so
            // the joined names keep that order.
            val allCategories = linkDao.getByCart(companyId)
                    .asSequence()
                    .sortedWith(FavoriteCompanyComparator())
                    .safeMap { photoDao.getById(it.category!!) }
                    .toList()
            // Only sub-categories are named: with A (parent 0) and B (parent 5) the result is "B";
            // with only A the fallback keeps "A". distinctBy drops a category reached through
            // several links, and joinToString separates names with ", ".
            val categories = allCategories
                    .filter { it.parentId != null && it.parentId != 0L }
                    // falls back to all categories when none of them has a parent
                    .ifEmpty { allCategories }
                    .distinctBy { it.id }
                    .safeMap { it.name!! }
                    .joinToString()

            val isFav = BrandFavorites.isAvailable(db, companyId, brand?.id ?: 0)
            val bonusExists = bonuses.hasPositiveBonus()
            // Null when the percent is missing or 0; otherwise 15 becomes "15%".
            val maxPercent = company.bonusesMaxPercent?.takeIf { it != 0L }?.let { "$it%" }

            FavoriteAddress(
                    address = companyAddress,
                    scheduleManager = workHours,
                    brand = brand,
                    bonusesForAddress = bonuses,
                    bonusesWithdraw = maxPercent,
                    categories = categories,
                    brandLogo = logoUrl,
                    flagCoupons = isFav,
                    flagBonuses = bonusExists
            )
        } catch (e: Exception) {
            // Logged, then null tells the caller to skip this entry.
            Timber.e(e)
            null
        }
    }

    private fun buildFavoriteOffers(): List<BrandForPartner> {
        val authData = authorize()
        val details = userDetails
        // Fresh caches for each load, shared by every brand built below.
        val availCache = HashMap<Long, Boolean>()
        val bonusCache = HashMap<Long, Float>()
        // Brand ids from the favourites are loaded in one batch together with their companies, and
        // groups with no companies are removed before building.
        val locations = favoritesDao.getByUser(api.getServerTime())
                .mapNotNull { it.brand }
                .let { locationDao.getLogosByBrandIds(it) }
                .onEach { it.brand }
                .filter { it.companies.isNotEmpty() }
        return locations.mapNotNull {
            safeBuildOffer(
                    authData,
                    details,
                    availCache,
                    bonusCache,
                    it
            )
        }
    }

    private fun safeBuildOffer(
            authData: AuthorizationData,
            userStatus: UserStatus,
            availCache: HashMap<Long, Boolean>,
            bonusCache: HashMap<Long, Float>,
            itemModel: BrandProductGroup
    ): BrandForPartner? {
        return try {
            val companies = itemModel.companies
            val brand = itemModel.brand
            val logoUrl = api.brandLogoImage(brand)
            // The 0 fallback only feeds the category query; a brand without an id still throws at
            // brand.id!! below and is dropped.
            val brandId = brand.id ?: 0L

            val allCategories = dealDao.getByUser(brandId)
                    .asSequence()
                    .sortedWith(FavoriteOfferComparator())
                    .safeMap { photoDao.getById(it.category!!) }
                    .toList()
            val categories = allCategories
                    .filter { it.parentId != null && it.parentId != 0L }
                    .ifEmpty { allCategories }
                    .distinctBy { it.id }
                    .safeMap { it.name!! }
                    .joinToString()
            val bonusBuilder = BonusGroups(authData.status ?: 0L, companies, bonusesHelper)
            val isFav = BrandFavorites.isAvailable(db, brand.id!!)
            val bonusExists = bonusBuilder.hasPositiveGroup()
            // Largest withdraw percent over the companies, with a missing value counted as 0: 0,
            // 10 and null give "10%", all zeros give null, which also makes canSpend false.
            val maxBonus = companies.map { it.bonusesMaxPercent ?: 0L }.maxOrNull()?.takeIf { it != 0L }?.let { "$it%" }
            val companyAction = categoryDao.getByUser(brand.id)
            val firstCompany = companies.firstOrNull()
            // Brand-level actions followed by the actions of each company; the distinctBy below
            // removes an action that appears in both lists.
            val allActions = companyAction + categoryDao.getByIdsSorted(companies.map { it.id })
            // Null only when there is no first company; that company's selected bonus percent is
            // passed as the score for ordering every action of the brand.
            val bonusList = firstCompany?.let { actionsSnapshot ->
                allActions
                        .filter {
                            // A failing schedule check counts as unavailable, so one bad action
                            // does not drop the whole brand.
                            try {
                                isBonusAvailable(availCache, it)
                            } catch (e: Exception) {
                                Timber.e(e)
                                false
                            }
                        }
                        .let { it.filterActiveToday() }
                        ?.distinctBy { it.id }
                        ?.let { it.sortByScore(findBonusPercent(bonusCache, userStatus, actionsSnapshot)) }
            }
            // The absolute addendum is used only when there is neither a positive bonus group nor
            // a withdraw percent; it is then the largest bonusesAddendumAbs among the brand's
            // actions, or 0 if none has one.
            val maxAbsoluteBonus = if (!bonusExists && maxBonus == null) categoryDao.getByUser(brand.id)
                    .mapNotNull { it.bonusesAddendumAbs }
                    .maxOrNull()
                    ?.toInt()
                    ?: 0 else 0
            val userGroup = bonusBuilder.findUserGroup()
            val baseShare = userGroup?.getBonus() ?: 0f
            // The highest action value against the user's group share: with a share of 5, a
            // multiplier of 2 gives 10 and an addendum of 3 gives 8, so 10 is shown; 0 or less
            // yields null.
            val formattedPercent: String? = (bonusList?.maxOfOrNull { bonusValue(it, baseShare) } ?: 0f)
                    .takeIf { it > 0f }
                    ?.let { PercentFormatter.format(it) }
                    ?.formatPercent()
            // Only an explicit true counts; a null flag is treated as false.
            val hasAnyExpCoupon = companies.any { it.scanChequeAvailable == true }

            BrandForPartner(
                    brand = brand,
                    brandLogo = logoUrl,
                    bonusesForCompaniesList = formattedPercent,
                    categories = categories,
                    bonusWithdraw = maxBonus,
                    flagCoupons = isFav,
                    flagBonuses = bonusExists,
                    canSpend = maxBonus != null,
                    flagReceipts = hasAnyExpCoupon,
                    absolutBonuses = maxAbsoluteBonus
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * fromCallable runs the load again on each subscription; an exception thrown outside the
     * per-entry try blocks reaches the subscriber as an error.
     */
    fun observeFavoritesPage(): Single<JsonLookup> {
        return Single.fromCallable { fetchFavoritesPage() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeFavoriteCompanies(): Single<List<FavoriteAddress>> {
        return Single.fromCallable { buildFavoriteCompanies() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeFavoriteOffers(): Single<List<BrandForPartner>> {
        return Single.fromCallable { buildFavoriteOffers() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun fetchFavoritesPage(): JsonLookup {
        return api.getData(
                "name" to "favorites_page",
                "userId" to api.getServerTime().toString()
        )
    }

    /**
     * Computed at most once per company id per load; 0 when no bonus is selected. A company
     * without an id throws here, which the caller's catch turns into a dropped brand.
     */
    private fun findBonusPercent(bonusCache: HashMap<Long, Float>, userDetails: UserStatus, companyModel: Company): Float {
        return bonusCache.getOrPut(
                companyModel.id!!,
                {
                    val bonusHub = CompanyBonuses(userDetails, companyModel, bonusesHelper)
                    val selected = bonusHub.findSelectedBonus()
                    selected?.getBonus() ?: 0f
                }
        )
    }

    /**
     * Cached per action id for the whole load; an action without an id throws, and the filter's
     * catch makes it count as unavailable.
     */
    private fun isBonusAvailable(
            availCache: HashMap<Long, Boolean>,
            action: CompanyAction
    ): Boolean {
        return availCache.getOrPut(action.id!!) {
            ActionScheduleChecker.isActionAvailable(bonusRules, action)
        }
    }

    internal class FavoriteCompanyComparator : Comparator<CompaniesCategory> {
        override fun compare(o1: CompaniesCategory, o2: CompaniesCategory): Int {
            // Ascending by sort; compareValues places a null sort before any value.
            return compareValues(o1.sort, o2.sort)
        }
    }

    private class FavoriteOfferComparator : Comparator<BrandsCategory> {
        override fun compare(o1: BrandsCategory, o2: BrandsCategory): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    fun String.formatPercent(): String {
        // Pads short values so they line up: "5%" becomes " 5%", while "10%" is unchanged.
        return if (length < 3) " $this" else this
    }

    companion object {
        /**
         * A multiplier takes precedence over an additive percent: with a share of 5, a multiplier
         * of 2 gives 10, an addendum of 3 alone gives 8, and neither gives 0.
         */
        private fun bonusValue(action: CompanyAction, baseShare: Float): Float {
            return action.bonusesMultiplier?.let { it.toFloat() * baseShare }
                    ?: action.bonusesAddendumPercent?.let { it.toFloat() + baseShare }
                    ?: 0f
        }
    }
}
