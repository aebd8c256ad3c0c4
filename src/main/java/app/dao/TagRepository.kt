/*
 * Declares one City lookup by name whose result may be null.
 */
package app.dao

import app.model.City

interface TagRepository {

    fun getByName(name: String): City?

}
