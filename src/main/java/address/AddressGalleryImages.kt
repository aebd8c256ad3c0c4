/*
 * Pairs a gallery entry with its optional source and thumbnail image paths.
 */
package address

import app.model.CompanyAddressGallery
import denis.android.norradex.coreapi.cache.ImagePath

data class AddressGalleryImages(
    val companyAddressGallery: CompanyAddressGallery,
    val src: ImagePath?,
    val srcThumb: ImagePath?
)
