package app.brand

import address.AddressItemByBrand
import app.model.Brand

// Модель списка адресов для данного бренда.
data class BrandAddresses(
	val brand: Brand,
	var items: MutableList<AddressItemByBrand>,
)
