package app.util

import address.FavoriteAddress

/** Favourite addresses by brand name, then by address, ignoring case. */
fun sortAlphabetically(list: List<FavoriteAddress>): List<FavoriteAddress> =
    list.sortedWith(compareBy({ it.brand?.name?.lowercase() }, { it.address.addressStr?.lowercase() }))
