/*
 * Declares one lookup of a UserCouponTransaction by transaction id, nullable.
 */
package app.dao

import app.model.UserCouponTransaction

interface TransactionLookup {

    fun getByTransactionId(transactionId: Long): UserCouponTransaction?

}
