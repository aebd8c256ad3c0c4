/*
 * Declares one query listing CompanyBonuses records for a company id.
 */
package app.dao

import app.model.CompanyBonuses

interface CompanyRepository {

    fun getByCompany(company: Long): List<CompanyBonuses>

}
