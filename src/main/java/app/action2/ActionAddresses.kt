/*
 * Resolves the company addresses linked to an action by loading its address links by owner id and
 * looking each one up by id. Links that fail or have no address id are logged and dropped.
 */
package app.action2

import app.dao.AccountRepository
import app.dao.ProductRepository2
import app.model.CompanyAddress
import timber.log.Timber

fun loadActionAddresses(
    actionId: Long?,
    actionsAddressesDao: AccountRepository,
    companyAddressDao: ProductRepository2,
): List<CompanyAddress> {
    // A null action id reaches the caller as an exception, unlike the per-link failures below.
    if (actionId == null) throw NullPointerException("Action id is null")

    return actionsAddressesDao.getByOwner(actionId).mapNotNull { actionAddress ->
        try {
            val addressId = actionAddress.address
            if (addressId == null) throw NullPointerException("Address id is null")
            return@mapNotNull companyAddressDao.getById(addressId)
        } catch (e: Exception) {
            Timber.e(e)
            return@mapNotNull null
        }
    }
}
