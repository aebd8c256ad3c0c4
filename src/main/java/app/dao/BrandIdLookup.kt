/*
 * Declares one lookup mapping a Long brand value to a nullable Int id.
 */
package app.dao

interface BrandIdLookup {

    fun findIdByBrand(brand: Long): Int?

}
