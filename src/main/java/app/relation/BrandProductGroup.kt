package app.relation

import androidx.room.Embedded
import androidx.room.Relation
import app.model.Brand
import app.model.Company

/**
 * A brand with its companies (companies.brand = brands.id), as BrandDaoImpl reads them.
 */
data class BrandProductGroup(
    @Embedded val brand: Brand,
    @Relation(parentColumn = "id", entityColumn = "brand")
    val companies: List<Company>
)
