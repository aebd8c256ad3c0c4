/*
 * Computes, for one category, the highest bonus percent per user status across the companies
 * listed under the category id. Each company's bonus records are loaded and, when the company sets
 * a non-zero income maximum, capped to it in place before all records are merged and grouped by
 * userStatus.
 */
package app.companies

import app.flow.mapSafely
import app.model.CompanyCategory
import denis.android.norradex.coreapi.cache.ImagePath
import logging.Logger

class CategoryBonuses(
    category: CompanyCategory,
    bonusesHelper: CompanyRepository,
    img: ImagePath
) {
    private val category: CompanyCategory
    private val maxBonusByGroup: List<Pair<Long?, Float?>>
    private val image: ImagePath

    fun getCategory() = category

    fun getImage() = image

    fun getMaxBonusByGroup() = maxBonusByGroup

    init {

        this.category = category
        image = img

        val categoryDao = bonusesHelper.getCompaniesCategoryDao()

        val maxBonuses = category.id!!
            .let { categoryDao.getByUser(it) }
            .asSequence()
            .mapSafely {
                val list = bonusesHelper.getCompanyBonusesDao()
                    .getByCompany(it.company ?: 0L)
                try {
                    val max = bonusesHelper.getCompanyDao()
                        .getById(it.company ?: 0L)
                        .bonusesIncomeMaxPercent
                    // Cap each bonus at the company's income maximum
                    if (max != 0f && max != null) {
                        list.forEach {
                            try {
                                // A null percent counts as 0 and stays null, so capping only
                                // lowers values; e.g. 15 with maximum 10 becomes 10.
                                if ((it.bonusesPercent ?: 0f) > max)
                                    it.bonusesPercent = max
                            } catch (e: Exception) {
                                Logger.warn(e)
                            }
                        }
                        list.toMutableList()
                    }
                    list
                } catch (e: Exception) {
                    // A failed company lookup is logged and yields null for that company rather
                    // than throwing out of the whole category.
                    Logger.error(e)
                    null
                }
            }
            .flatten()
            .groupBy { it.userStatus }
            .entries
            .map { it.key to it.value.maxByOrNull { it.bonusesPercent ?: 0f }?.bonusesPercent }

        // Pairs of (userStatus, best percent); e.g. status 1 with records 8 and 10 gives (1, 10).
        maxBonusByGroup = maxBonuses
    }
}
