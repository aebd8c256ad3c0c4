/*
 * Declares CompanyAddressGallery list reads for a user, current or archived.
 */
package app.dao

import app.model.CompanyAddressGallery

interface NoteRepository {

    fun getByUser(id: Long): List<CompanyAddressGallery>

    fun getArchivedByUser(id: Long): List<CompanyAddressGallery>

}
