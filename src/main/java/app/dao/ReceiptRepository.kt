/*
 * Declares one query listing CoinsTransaction records for a user id.
 */
package app.dao

import app.model.CoinsTransaction

interface ReceiptRepository {

    fun getByUser(id: Long): List<CoinsTransaction>

}
