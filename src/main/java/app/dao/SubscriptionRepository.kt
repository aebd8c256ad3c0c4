/*
 * Declares Widgets list reads for a user, all or only active ones.
 */
package app.dao

import app.model.Widgets

interface SubscriptionRepository {

    fun getByUser(id: Long): List<Widgets>
    fun getActiveByUser(id: Long): List<Widgets>

}
