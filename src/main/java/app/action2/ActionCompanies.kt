/*
 * Picks the companies an action targets: a set brand yields every company in that category,
 * otherwise a set company id yields that single company.
 */
package app.action2

import app.dao.ItemRepository
import app.model.Company
import app.model.CompanyAction

fun findCompanies(action: CompanyAction, companyDao: ItemRepository): List<Company> {
    action.id
    return when {
        // Zero counts as unset, like null.
        action.brand != null && action.brand != 0L -> companyDao.getByCategory(id = action.brand)
        action.company != null && action.company != 0L -> listOfNotNull(companyDao.getById(id = action.company))
        else -> emptyList()
    }
}
