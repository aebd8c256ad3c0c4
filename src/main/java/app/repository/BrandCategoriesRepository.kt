/*
 * Builds lists of top-level categories from the local database and hands them out as RxJava
 * Singles that read on the IO scheduler and deliver on the Android main thread. Each load method
 * wraps a private builder. buildCategoryPages pairs each category with an icon, linked entries,
 * bonus flags and a count, while filterBrands keeps only the categories that have linked data. An
 * exception inside one category is logged and drops that category, so callers get a partial list
 * rather than an error.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.badge.BrandBadgeCounter
import app.category.PartnerCategory
import app.images.categoryIconImage
import app.json.JsonLookup
import logging.Logger
import app.model.CompanyCategory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase

class BrandCategoriesRepository(
    api: ChatApiClient,
    database: AppDatabase?,
    private val partnersBadges: BrandBadgeCounter
) : BaseInteractor(api, database) {

    private val brands = db.visitedDao
    private val brandCategoryLinks = db.bannerSystemDao
    private val badgeLinks = db.newsDao
    private val brandPartners = db.transactionDao
    private val categoryBadges = db.companyActionDao

    // Only top-level categories; failures for a single category are logged and the category is skipped.
    private fun buildCategoryPages(): List<PartnerCategory> =
        brands.getAll()
            .filter { it.parentId == null || it.parentId == 0L }
            .mapNotNull { category ->
                try {
                    val icon = api.categoryIconImage(category)
                    // With markAll set, every categoryBadges entry that has at least one
                    // badgeLinks row is linked. Otherwise only the entries reached through
                    // getBrandDao().getByProduct for this category are linked, and a null category
                    // id is looked up as 0.
                    val links = if (category.markAll == true) {
                        categoryBadges.getAll().filter { badge ->
                            badgeLinks.countByCategory(badge.id ?: 0L) != 0
                        }
                    } else {
                        getBrandDao().getByProduct(category.id ?: 0L)
                            .filter { badgeLinks.countByCategory(it.brand ?: 0L) != 0 }
                            .mapNotNull { it.brand }
                            .let { categoryBadges.getByIds(it) }
                    }
                    // Holds one flag per linked entry, true when any badgeLinks row for it has
                    // bonusesMaxPercent above zero. An entry whose lookup throws yields null and
                    // is dropped, so with three links and the second failing there are only two
                    // flags, no longer aligned with the links by position.
                    val bonuses = links.mapNotNull { brand ->
                        try {
                            badgeLinks.getByCategory(brand.id!!).any { (it.bonusesMaxPercent ?: 0L) > 0L }
                        } catch (e: Exception) {
                            Logger.d(e)
                            null
                        }
                    }
                    // A null category id throws at the count call and is caught below, which skips
                    // the category.
                    PartnerCategory(
                        info = category,
                        imagePath = icon,
                        flags = bonuses,
                        count = partnersBadges.countBrandsInCategory(category.id!!)
                    )
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            }
            .sortedWith(compareBy { it.info.sort })

    /**
     * hasActions picks the check: true needs at least one linked partner with brandPartners rows,
     * while false only needs a nonzero badgeLinks count for the linked company ids.
     */
    private fun filterBrands(hasActions: Boolean): List<CompanyCategory> =
        brands.getAll()
            .filter { category ->
                try {
                    if (category.parentId != null && category.parentId != 0L) return@filter false
                    // markAll categories are kept without touching the link tables.
                    if (category.markAll == true) return@filter true

                    // A null category id is looked up as 0.
                    val links = brandCategoryLinks.getByUser(category.id ?: 0L)
                    if (hasActions) {
                        // Every partner is checked so that each failure gets logged.
                        badgeLinks.getByIds(links.mapNotNull { it.company })
                            .count { partner ->
                                try {
                                    brandPartners.getByUser(partner.id).size > 0
                                } catch (e: Exception) {
                                    Logger.d(e)
                                    false
                                }
                            } > 0
                    } else {
                        badgeLinks.countByIds(links.mapNotNull { it.company }) > 0
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    false
                }
            }
            .sortedWith(compareBy { it.sort })

    private fun createBrandsRequest() = api.getData(
        "name" to "brands_categories_page"
    )

    /**
     * Deferred, so nothing is read until subscription. An exception from brands.getAll() itself is
     * outside the per-category catch and reaches onError.
     */
    fun loadCategoryPages(): Single<List<PartnerCategory>> =
        Single
            .fromCallable { buildCategoryPages() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the load methods, reads synchronously on the caller's thread.
     */
    fun getBrand(id: Long): CompanyCategory =
        brands.getById(id)

    /**
     * checkAddresses is passed on as filterBrands' hasActions, so the default false uses the
     * single count check.
     */
    fun loadBrands(checkAddresses: Boolean = false): Single<List<CompanyCategory>> =
        Single
            .fromCallable { filterBrands(checkAddresses) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs the api.getData request for the brands_categories_page name on the IO scheduler.
     */
    fun loadBrandsPage(): Single<JsonLookup> =
        Single
            .fromCallable { createBrandsRequest() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
