/*
 * Builds a brand's address list from the local database and fetches the brand's address page from
 * the server, each offered as an RxJava Single that works on the io scheduler and delivers on the
 * Android main thread. The local path reads the brand, then its companies, then their addresses in
 * one query. It wraps each address with its schedule, its company's bonus data, coupon
 * availability and receipt flag.
 */
package app.repository

import io.reactivex.android.schedulers.AndroidSchedulers
import app.backend.ChatApiClient
import app.brand.BrandAddresses
import app.companies.CompanyBonuses
import app.companies.CompanyRepository
import app.hours.CompanyHours
import address.AddressItemByBrand
import app.coupon.BrandFavorites
import app.json.JsonLookup
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * bonusesHelper is handed to each CompanyBonuses built for a company in loadBrandAddresses.
 */
class BrandAddressesRepository(api: ChatApiClient, database: AppDatabase, private val bonusesHelper: CompanyRepository) : BaseInteractor(api, database) {

    private val shopDao = db.newsDao
    private val addressDao = db.coinsTransactionDao
    private val brandDao = db.companyActionDao
    private val purchaseDao = db.transactionDao

    /**
     * Throws if the brand row is missing or its id is null. A failure while building one address
     * is logged and that address dropped, so the list can hold fewer items than the addresses
     * read.
     */
    private fun loadBrandAddresses(idBrand: Long): BrandAddresses {
        val brand = brandDao.getById(idBrand)!!
        val companies = shopDao.getByCategory(brand.id?: throw IllegalArgumentException("Brand id is null"))
        val userStatus = userDetails
        // Per-company caches, several addresses may belong to the same company
        val brandMap = HashMap<Long, CompanyBonuses>()
        val availableMap = HashMap<Long, Boolean>()
        // Addresses for all of the brand's companies are read in one call, and a company with a
        // null id is passed as 0L.
        val address = purchaseDao.getByIdsFiltered(companies.map { it.id?:0L }).mapNotNull {  try {
            // first throws when no company matches the address, and the catch below turns that
            // into a skipped address.
            val action = companies.first { a-> a.id == it.company }
            val hours = CompanyHours(addressDao.getByCategory(it.id!!))
            val isFavorite = null
            // getOrPut builds CompanyBonuses only for the first address of a company; later
            // addresses of that company reuse the same instance.
            val brandItem = brandMap.getOrPut(action.id!!) { CompanyBonuses(userStatus, action, bonusesHelper)
            }
            val isAvailable = availableMap.getOrPut(action.id!!) { BrandFavorites.isAvailable(db, action.id?:0L, brand.id?:0L)  }
            // True when at least one bonus has getBonus() above 0.
            val isBonus = (brandItem.getBonuses().filter { it.getBonus() > 0 }.count() > 0)
            // For example, a bonusesMaxPercent of 30 gives "30%", while 0 or null gives null.
            val isBonusUsage = (action.bonusesMaxPercent?.takeIf { it != 0L }?.let { "$it%" })
            AddressItemByBrand(
                address = it,
                schedule = hours,
                distance = isFavorite,
                bonus = brandItem,
                flagCoupon = isAvailable,
                flagBonuses = isBonus,
                bonusesWithdraw = isBonusUsage,
                flagReceipts = action.scanChequeAvailable?:false
            )
        } catch (e: Exception) { Timber.d(e); null } }
        return BrandAddresses(brand, address.toMutableList())
    }

    /**
     * Exceptions from loadBrandAddresses, such as a missing brand, reach the subscriber as
     * onError.
     */
    fun loadBrandAddressesAsync(idBrand: Long): Single<BrandAddresses> = Single.fromCallable { loadBrandAddresses(idBrand) }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private fun requestBrandAddressesTask(idBrand: Long): JsonLookup {
        return api.getData(
            "name" to "brand_addresses_page",
            "brand_id" to idBrand.toString(),
        )
    }
    fun requestBrandAddressesAsync(idBrand: Long): Single<JsonLookup> = Single.fromCallable { requestBrandAddressesTask(idBrand) }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


}
