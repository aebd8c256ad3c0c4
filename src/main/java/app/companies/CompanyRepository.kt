/*
 * Serves bonus and user-status records from the injected DAOs. groupBonusesByCompany runs one
 * bonus query per company and condenses the results. getCompanies keeps the user-status list in
 * memory and rereads the DAO only when that list is empty or older than 2000 ms.
 */
package app.companies

import app.backend.ChatApiClient
import app.dao.CartRepository as CompaniesCategoryDao
import app.dao.CompanyRepository as CompanyBonusesDao
import app.dao.ItemRepository as CompanyDao
import app.dao.LabelRepository as UserStatusDao
import app.model.Company
import app.model.CompanyBonuses
import app.model.UserStatus

class CompanyRepository(private val apiWrapper: ChatApiClient, private val companyBonusesDao: CompanyBonusesDao, private val userStatusDao: UserStatusDao,
                        private val companiesCategoryDao: CompaniesCategoryDao, private val companyDao: CompanyDao) {

    private var lastFetchTime = 0L
    private var companies: List<UserStatus> = emptyList()

    fun getBonuses(companyId: Long): List<CompanyBonuses> {
        return companyBonusesDao.getByCompany(companyId)
    }

    /**
     * For each company, keeps the first bonus of each user status and pairs it with that company's
     * max percent. Example: bonuses A and B with status 1 and C with status 2 give (A, p) and (C,
     * p).
     */
    fun groupBonusesByCompany(companies: List<Company>): List<Pair<CompanyBonuses, Float?>> {
        var list = ArrayList<Pair<CompanyBonuses, Float?>>()
        companies.forEach { company ->
            val bonuses = companyBonusesDao.getByCompany(company.id).asSequence()
            // По одному бонусу на каждый статус пользователя
            list.addAll(bonuses.groupBy { it.userStatus }.map { Pair(it.value.first(), company.bonusesIncomeMaxPercent) })
        }
        return list
    }

    fun getCompaniesCategoryDao(): CompaniesCategoryDao = companiesCategoryDao
    fun getCompanyBonusesDao(): CompanyBonusesDao = companyBonusesDao
    fun getCompanyDao(): CompanyDao = companyDao

    fun getUserStatus(id: Long): UserStatus? {
        return userStatusDao.getById(id)
    }

    fun getCompanies(): List<UserStatus> {
        // Example: after a load at 10000 ms, a call at 12000 reuses the list and a call at 12001
        // rereads it. An empty result is reread on every call.
        if (System.currentTimeMillis() - lastFetchTime > 2000 || companies.isEmpty()) {
            companies = userStatusDao.getAll()
            lastFetchTime = System.currentTimeMillis()
        }
        return companies
    }
}
