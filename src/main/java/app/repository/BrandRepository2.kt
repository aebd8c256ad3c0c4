/*
 * Builds the brand cards shown for one category. getBrands runs loadBrands on the io scheduler: it
 * picks the category's brand entries, loads each brand with its companies, and turns every brand
 * that has at least one company into a BrandForPartner with category names, maximum discount,
 * current actions, favorite flag and expected bonus. Two caches created per call are shared by all
 * brands, so isBonusApplicable and calculateDiscount compute each action and company only once. A
 * failure while building one brand is logged and that brand is dropped. brandsPage separately
 * fetches a JSON page from the api.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.badge.BrandBadgeCounter
import app.brand.BrandForPartner
import app.companies.BonusGroups
import app.companies.CompanyBonuses
import app.companies.CompanyRepository
import app.coupon.BrandFavorites
import app.format.PercentFormatter
import app.images.brandLogoImage
import logging.Logger
import app.model.BrandsCategory
import app.model.Company
import app.model.CompanyAction
import app.model.CompanyCategory
import app.model.UserStatus
import app.schedule.ActionScheduleChecker
import app.schedule.filterActiveToday
import app.schedule.sortByScore
import app.json.JsonLookup
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase

class BrandRepository2(
    api: ChatApiClient,
    database: AppDatabase?,
    private val bonusesHelper: CompanyRepository,
    private val partnersBadges: BrandBadgeCounter,
) : BaseInteractor(api, database) {

    /**
     * Supplies brand groups with their companies, looked up by brand ids.
     */
    private val brandAddressDao = db.companyActionDao

    /**
     * Brand-to-category entries, queried all at once, by category (getByProduct) or by brand id
     * (getByUser).
     */
    private val brandCategoryDao = db.companyAddressDao

    /**
     * Resolves category ids into category records.
     */
    private val productDao = db.visitedDao

    /**
     * Source of actions, looked up by brand id and by a list of company ids.
     */
    private val productActionDao = db.storyDao

    /**
     * Only passed to ActionScheduleChecker to decide whether an action is available.
     */
    private val productBonusDao = db.brandsAddressesMainPageDisplayLimitDao

    /**
     * The category counts as "all" when its name is "Все" or markAll is true; then every entry is
     * returned, keeping the first entry per brand, otherwise only the entries of this category.
     */
    private fun loadCategoryEntries(idCategory: Long): List<BrandsCategory> {
        val category = productDao.getById(idCategory)
        if (category.name == "Все" || category.markAll == true) {
            // для категории «Все» — все бренды без повторов
            return brandCategoryDao.getAll()
                .asSequence()
                .distinctBy { it.brand }
                .toList()
        }
        return brandCategoryDao.getByProduct(idCategory)
    }

    private fun loadBrands(idCategory: Long): List<BrandForPartner> {
        // Seconds since the epoch, compared with action beginDate and endDate.
        val nowSec = System.currentTimeMillis() / 1000
        val user = authorize()
        val category = productDao.getById(idCategory)
        val isAllCategory = category.name == "Все" || category.markAll == true
        val userStatus = userDetails

        // Entries without a brand are skipped before the group lookup.
        val brandIds = loadCategoryEntries(idCategory).mapNotNull { it.brand }
        val groups = brandAddressDao.getLogosByBrandIds(brandIds)
        groups.forEach { it.brand.logo }
        // Groups with no companies are dropped, so companies is non-empty below, maxOf cannot
        // throw and company is never null.
        val allCompanies = groups.filter { it.companies.isNotEmpty() }

        // Both caches live for this call only; they are keyed by action id and company id.
        val availabilityCache = HashMap<Long?, Boolean>()
        val bonusCache = HashMap<Long?, Float>()

        val brandsForPartner = allCompanies.mapNotNull { brandProductGroup ->
            try {
                val companies = brandProductGroup.companies
                val brand = brandProductGroup.brand
                val image = api.brandLogoImage(brand)
                val bonuses = BonusGroups(user.status ?: 0L, companies, bonusesHelper)

                val fetchedCategories = brandCategoryDao.getByUser(brand.id!!)
                // Entries with a null category id or a failing lookup are skipped.
                val categories = fetchedCategories.mapNotNull {
                    try {
                        productDao.getById(it.category!!)
                    } catch (e: Exception) {
                        Logger.instance.d(e)
                        null
                    }
                }
                // если среди категорий есть подкатегории, показываем только их
                var mainCategories: Collection<CompanyCategory> = categories.toSet()
                // If any category has a parentId other than null or 0, only those subcategories
                // remain; for example Food (parent 0) and Pizza (parent 5) leave only Pizza.
                if (mainCategories.filter { it.parentId != null && it.parentId != 0L }.isNotEmpty()) {
                    mainCategories = mainCategories.filter { it.parentId != null && it.parentId != 0L }
                }
                // Names are deduplicated by category id, skipped when null and joined with
                // joinToString's default ", " separator.
                val categoryName = mainCategories
                    .distinctBy { it.id }
                    .mapNotNull {
                        try {
                            it.name!!
                        } catch (e: Exception) {
                            Logger.instance.d(e)
                            null
                        }
                    }
                    .joinToString()

                // Null counts as 0; percents 0 and 15 give "15%", while all zeros leave
                // discountText null.
                val bonusesMaxPercent = companies.maxOf { it.bonusesMaxPercent ?: 0L }
                val discountText = if (bonusesMaxPercent == 0L) null else "$bonusesMaxPercent%"

                // акции бренда и его компаний, действующие сейчас
                val brandActions = productActionDao.getByUser(brand.id)
                val companyActions = productActionDao.getByIdsSorted(companies.map { it.id })
                val company = companies.firstOrNull()
                val actions = (brandActions + companyActions).takeIf { company != null }
                // Keeps actions whose [beginDate, endDate] range includes now, bounds inclusive
                // and null as 0, so an action without endDate never passes. Availability errors
                // count as unavailable. Duplicates by id are removed, and the result is ordered
                // with the first company's cached bonus.
                val productAction = actions
                    ?.filter {
                        val startDate = it.beginDate ?: 0L
                        val endDate = it.endDate ?: 0L
                        nowSec <= endDate && startDate <= nowSec
                    }
                    ?.filter {
                        try {
                            isBonusApplicable(availabilityCache, this, it)
                        } catch (e: Exception) {
                            Logger.instance.d(e)
                            false
                        }
                    }
                    ?.filterActiveToday()
                    ?.distinctBy { it.id }
                    ?.sortByScore(calculateDiscount(bonusCache, userStatus, this, company!!))

                // Checked with the first company's id (0 if absent) and the brand id.
                val liked = BrandFavorites.isAvailable(db, company?.id ?: 0L, brand.id)

                // True when actions are null or none of them has a positive
                // bonusesAddendumPercent.
                val noPercentActions = productAction?.filter { (it.bonusesAddendumPercent ?: 0f) > 0f }.isNullOrEmpty()
                // The discount is shown if some action adds a percent or the bonus groups contain
                // a positive group.
                val displayDiscount = !(noPercentActions && !bonuses.hasPositiveGroup())
                val discountLimit = companies.find { (it.bonusesMaxPercent ?: 0L) > 0L } != null
                // A fixed addend is reported only when neither a percent discount nor a company
                // limit applies: the largest bonusesAddendumAbs, truncated to Int; for example
                // 50.0 and 120.7 give 120.
                val bonusMaxAddend = if (!displayDiscount && !discountLimit) {
                    if (!productAction.isNullOrEmpty()) {
                        productAction.mapNotNull { it.bonusesAddendumAbs?.toInt() }.maxByOrNull { it } ?: 0
                    } else {
                        0
                    }
                } else {
                    0
                }

                // бонус с учётом акций, но не выше лимита первой компании
                var expectedBonus = bonuses.findUserGroup()?.getBonus() ?: 0f
                // Each action gives a candidate: multiplier × base if the multiplier is positive,
                // else addendum percent + base if that is positive, else the base; the largest
                // wins. With base 5, multiplier 2 gives 10 and addendum 3 gives 8, so 10. With no
                // actions, maxOfOrNull returns null and the base stays.
                if (productAction != null) {
                    val productBonusPercent = productAction.maxOfOrNull {
                        if (it.bonusesMultiplier != null && it.bonusesMultiplier > 0f) {
                            it.bonusesMultiplier * expectedBonus
                        } else if (it.bonusesAddendumPercent != null && it.bonusesAddendumPercent > 0f) {
                            it.bonusesAddendumPercent + expectedBonus
                        } else {
                            expectedBonus
                        }
                    }
                    if (productBonusPercent != null) {
                        expectedBonus = productBonusPercent
                    }
                }
                // For example, an expected bonus of 10 with a limit of 8 becomes 8.
                if (company?.bonusesIncomeMaxPercent != null && expectedBonus > company.bonusesIncomeMaxPercent) {
                    expectedBonus = company.bonusesIncomeMaxPercent
                }

                // Zero or negative gives null; 5 is formatted and padded, for example " 5%".
                val formattedBonus = expectedBonus
                    .takeIf { it > 0f }
                    ?.let { PercentFormatter.format(it).padPercent() + "%" }

                val isPartnerVisible = partnersBadges.hasBadge(brand)

                // True if any of the brand's companies allows cheque scanning.
                val bonusTerminal = companies.any { it.scanChequeAvailable == true }

                BrandForPartner(
                    brand,
                    image,
                    formattedBonus,
                    categoryName,
                    discountText,
                    liked,
                    displayDiscount,
                    isPartnerVisible,
                    discountLimit,
                    bonusTerminal,
                    bonusMaxAddend,
                )
            } catch (e: Exception) {
                Logger.instance.d(e)
                null
            }
        }

        // The "all" category orders by brand sort value; other categories order by rating, highest
        // first, then by sort value.
        return if (isAllCategory) sortBySortOrder(brandsForPartner) else sortByRatingThenSortOrder(brandsForPartner)
    }

    /** Доступность акции, закэшированная по её id. */
    private fun isBonusApplicable(
        cache: HashMap<Long?, Boolean>,
        repo: BrandRepository2,
        act: CompanyAction,
    ): Boolean {
        val key: Long? = act.id
        val cached = cache[key]
        // On a miss the result is computed and stored, false results included, so each action id
        // is checked once per loadBrands call.
        val result = cached ?: run {
            val computed = ActionScheduleChecker.isActionAvailable(repo.productBonusDao, act)
            cache[key] = computed
            computed
        }
        return result
    }

    /** Бонус компании для статуса пользователя, закэшированный по id компании. */
    private fun calculateDiscount(
        cache: HashMap<Long?, Float>,
        userStatus: UserStatus,
        repo: BrandRepository2,
        company: Company,
    ): Float {
        val key: Long? = company.id
        val cached = cache[key]
        // On a miss the bonus of the group picked by findSelectedBonus is stored, 0 when no group
        // matches.
        val result = cached ?: run {
            val bonuses = CompanyBonuses(userStatus, company, repo.bonusesHelper)
            val matchingGroup = bonuses.findSelectedBonus()
            val base = matchingGroup?.getBonus() ?: 0f
            cache[key] = base
            base
        }
        return result
    }

    /**
     * Nothing runs until subscription. Errors outside the per-brand try, such as from authorize or
     * the category lookup, reach the subscriber as onError on the main thread.
     */
    fun getBrands(idCategory: Long): Single<List<BrandForPartner>> {
        return Single
            .fromCallable { loadBrands(idCategory) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each read creates a new Single, and each subscription sends a new request.
     */
    val brandsPage: Single<JsonLookup>
        get() {
            return Single
                .fromCallable { requestBrandsPage() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    private fun requestBrandsPage(): JsonLookup {
        val params = "name" to "brands_list_page"
        val response = api.getData(params)
        return response
    }

    /** Дополняет короткое значение пробелом слева до выравнивания. */
    fun String.padPercent(): String {
        // Strings shorter than three characters get one leading space: "5" becomes " 5", "12"
        // becomes " 12", and "12.5" is unchanged.
        val shouldPad = length < 3
        return if (shouldPad) " $this" else this
    }

    private companion object {
        /**
         * compareValues orders a null sort value before any non-null value.
         */
        private object SortComparator : Comparator<BrandForPartner> {
            override fun compare(o: BrandForPartner, o2: BrandForPartner): Int {
                val sort1 = o.brand.sort
                val sort2 = o2.brand.sort
                return compareValues(sort1, sort2)
            }
        }

        private object RatingDescendingComparator : Comparator<BrandForPartner> {
            override fun compare(o: BrandForPartner, o2: BrandForPartner): Int {
                // The arguments are swapped, so higher ratings come first and null ratings last.
                return compareValues(o2.brand.rating, o.brand.rating)
            }
        }

        /** При равенстве по основному компаратору сравнивает по порядку сортировки (null как 0). */
        private class FallbackRatingComparator(
            private val comparator: Comparator<BrandForPartner>,
        ) : Comparator<BrandForPartner> {
            override fun compare(o1: BrandForPartner, o2: BrandForPartner): Int {
                val result = comparator.compare(o1, o2)
                if (result == 0) {
                    // For example, equal ratings with sort values null and 2 put the null one
                    // (taken as 0) first.
                    val sort1 = o1.brand.sort ?: 0f
                    val sort2 = o2.brand.sort ?: 0f
                    return compareValues(sort1, sort2)
                }
                return result
            }
        }

        private fun sortBySortOrder(brands: List<BrandForPartner>): List<BrandForPartner> {
            return brands.sortedWith(SortComparator)
        }

        private fun sortByRatingThenSortOrder(brands: List<BrandForPartner>): List<BrandForPartner> {
            // Ties in rating are broken by sort value, with null taken as 0.
            return brands.sortedWith(FallbackRatingComparator(RatingDescendingComparator))
        }
    }
}
