/*
 * Declares CompanyAddressSchedule list reads by category id or brand id.
 */
package app.dao

import app.model.CompanyAddressSchedule

interface ProductRepository {
    fun getByCategory(id: Long): List<CompanyAddressSchedule>;
    fun getByBrand(id: Long): List<CompanyAddressSchedule>;
}
