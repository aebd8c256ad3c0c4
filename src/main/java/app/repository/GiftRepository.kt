/*
 * Builds the data behind the gift screens from the local database and forwards gift page,
 * reservation and cancellation requests to the backend, with every public call wrapped in an
 * RxJava Single that runs on the io scheduler and delivers on the Android main thread. The list
 * builders read rows from several DAOs taken from db, attach images through the api image helpers,
 * and drop any entry whose lookup throws, logging it with Timber rather than failing the whole
 * list. Three builders find a gift's brand the same way: through the company row when the gift's
 * company is non-zero, and otherwise through the gift's own brand field. The request functions
 * pass named string parameters to api.getData or api.callFunction and do no local work.
 */
package app.repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.backend.ChatApiClient
import app.badge.GiftBadgeCounter
import app.gift.GiftAddressState
import app.gift.GiftCatalog
import app.gift.GiftForView
import app.gift.GiftItemModel
import app.gift.GiftWithPartner
import app.gift.MyGift
import app.gift.MyGiftForView
import app.hours.CompanyHours
import app.images.brandLogoImage
import app.images.giftPhotoImage
import app.images.giftPhotoThumbImage
import app.model.Brand
import app.model.CompanyAddress
import app.model.CompanyCategory
import app.model.Visited
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * giftsBadges is public and is reloaded by saveGiftEvent after a view is recorded.
 */
class GiftRepository(
    api: ChatApiClient,
    database: AppDatabase,
    val giftsBadges: GiftBadgeCounter
) : BaseInteractor(api, database) {
    /**
     * Each field is an alias for a DAO on db, and the field names differ from the DAO names, so
     * check the DAO on the right before changing a query.
     */
    private val storeRepository = db.conditionsDao
    private val paymentRepository = db.companyAddressGalleryDao
    private val reviewRepository = db.companyDetailDao
    private val brandRepository = db.companyActionDao
    private val favoriteRepository = db.companyAddressDao
    private val productRepository2 = db.transactionDao
    private val productRepository = db.coinsTransactionDao
    private val itemRepository = db.newsDao
    private val couponRepository = db.visitedDao
    private val settingsRepository = db.scanChequeDao

    /**
     * Returns one catalog per row of brandRepository.getAll(). Any exception while building a
     * catalog turns it into null, and mapNotNull drops it. The final filter also removes catalogs
     * left with no items, so the result is empty when no brand has a gift in stock.
     */
    private fun buildPartnersGifts(): List<GiftCatalog> {

        val user = authorize()
        val countries = brandRepository.getAll()
        return countries.mapNotNull { country ->
            try {
                val logoSizeGift = api.brandLogoImage(country)
                val listGiftCatalog = GiftCatalog(
                    country,
                    logoSizeGift
                )
                // A null brand id throws here, and the outer catch drops the whole catalog.
                val brands = favoriteRepository.getByUser(listGiftCatalog.brand.id!!)
                    .sortedBy { it.sort }

                // A row with a null category, or one whose lookup throws, is logged and skipped
                // instead of failing the catalog.
                val resultCategory = brands.mapNotNull { brandModel ->
                    try {
                        couponRepository.getById(brandModel.category!!)
                    } catch (e: Exception) {
                        timber.log.Timber.d(e)
                        null
                    }
                }

                // prefer the categories that have a parent, if there are any
                val hasParent = resultCategory.any { it.parentId != null && it.parentId != 0L }
                // Given categories with parentId 5, 0 and null, only the one with 5 is kept. If
                // none has a non-zero parent, all of them are kept.
                val categories = if (hasParent) {
                    resultCategory.filter { it.parentId != null && it.parentId != 0L }
                } else resultCategory

                val distinct = categories.distinctBy { it.id }
                val names = distinct.mapNotNull { c: CompanyCategory ->
                    try {
                        c.name!!
                    } catch (e: Exception) {
                        timber.log.Timber.d(e)
                        null
                    }
                }
                // joinToString uses its default ", " separator, so two categories give searchText
                // "Food, Cafe".
                listGiftCatalog.searchText = names.joinToString()

                val gifts = storeRepository.getByCity(listGiftCatalog.brand.id!!)
                val companyCity = itemRepository.getByBrand(listGiftCatalog.brand.id)
                val ids = companyCity.mapNotNull { it.id }
                val coupons = storeRepository.getByIds(ids).filterNotNull()
                // Gifts from both queries are merged, nulls are removed, and the highest id comes
                // first.
                val giftsDummy = (gifts + coupons).filterNotNull().sortedByDescending { it.id }

                val giftItemList = giftsDummy.mapNotNull { gift ->
                    try {
                        val gId = gift.id!!
                        // The last argument is the affordability flag: with coinsAccount 120 and
                        // priceCoins 100 it is true. A null id, price or coinsAccount throws, and
                        // only that item is dropped.
                        GiftItemModel(
                            gId,
                            gift.name,
                            gift.priceCoins!!,
                            user.coinsAccount!! >= gift.priceCoins!!,
                            api.giftPhotoThumbImage(gift)
                        )
                    } catch (e: Exception) {
                        timber.log.Timber.d(e)
                        null
                    }
                }
                // An item survives only if at least one row from getByProduct has qttyAvailable
                // above zero. A null quantity counts as zero.
                val hasRelease =
                    giftItemList.filter { gift ->
                        val list =
                            reviewRepository.getByProduct(gift.id).filter { (it.qttyAvailable ?: 0L) > 0L }
                        list.isNotEmpty()
                    }
                listGiftCatalog.items = hasRelease
                listGiftCatalog
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                null
            }
        }.filter { it.items.isNotEmpty() }
    }

    fun loadPartnersGifts() = Single
        .fromCallable { buildPartnersGifts() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun requestGiftsPage() = Single
        .fromCallable {
            api.getData("name" to "gifts_page")
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses getUser() where buildPartnersGifts uses authorize().
     */
    private fun buildAllGifts(): List<GiftWithPartner> {
        val user = getUser()
        val allGifts = storeRepository.getAll()

        val gifts = allGifts.sortedByDescending { it.id }

        // A gift with a null id is queried as 0L. The stock rule is the same as in
        // buildPartnersGifts.
        val payPrice = gifts.filter { gift ->
            val list =
                reviewRepository.getByProduct(gift.id ?: 0L).filter { (it.qttyAvailable ?: 0L) > 0L }
            list.isNotEmpty()
        }
        return payPrice.mapNotNull { gift ->
            try {
                // The brand comes from the company row when company is non-zero, otherwise from
                // gift.brand. Any missing row throws, and only this gift is dropped.
                val icon: Brand = if (gift.company != null && gift.company != 0L) {
                    val bra = itemRepository.getById(gift.company!!)
                    brandRepository.getById(bra.brand!!)!!
                } else {
                    brandRepository.getById(gift.brand!!)!!
                }
                val logo = api.giftPhotoThumbImage(gift)
                GiftWithPartner(
                    gift,
                    icon,
                    logo,
                   user.coinsAccount!! >= gift.priceCoins!!,
                )
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                null
            }
        }
    }

    fun requestGiftPage(idGift: Long) = Single
        .fromCallable {
            api.getData("name" to "gift_page", "gift_id" to idGift.toString())
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun loadAllGifts() = Single.fromCallable { buildAllGifts() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Nothing here is guarded: a missing gift, company or brand throws out of fromCallable, so
     * loadSelectedGift emits an error instead of a partial page.
     */
    private fun buildSelectedGift(idGift: Long): GiftForView {
        val uri = storeRepository.getById(idGift)!!
        val communication: Brand = if (uri.company != null && uri.company != 0L) {
            val interp = itemRepository.getById(uri.company!!)
            brandRepository.getById(interp.brand!!)!!
        } else {
            brandRepository.getById(uri.brand!!)!!
        }
        val logo = api.brandLogoImage(communication)
        val user = getUser()
        val logoSize = api.giftPhotoImage(uri)
        val list = reviewRepository.getByProduct(uri.id!!)
        // Rows with qtty equal to 0, or with no available stock, are left out of the address list.
        val sizeList = list.filter { it.qtty != 0L && (it.qttyAvailable ?: 0L) > 0L }

        // Each address entry is guarded on its own. A missing address id or company address throws
        // a tagged NullPointerException, which is logged, and only that entry is dropped.
        val listGiftAddress = sizeList.mapNotNull { giftAddress ->
            try {
                val giftAddressModel = GiftAddressState(giftAddress)
                giftAddressModel.logo = logo
                val address = giftAddressModel.giftsAddress.address
                    ?: throw NullPointerException("[loadSelectedGift] GiftsAddress.address is null")
                giftAddressModel.address = productRepository2.getById(address)
                val addressId = giftAddressModel.address?.id
                    ?: throw NullPointerException("[loadSelectedGift] companyAddress.id is null")
                // The rows passed to setAddresses are fetched with the company address id as the
                // key.
                giftAddressModel.setAddresses(productRepository.getByCategory(addressId))
                giftAddressModel
            } catch (e: Exception) {
                timber.log.Timber.d(e)
                null
            }
        }

        return GiftForView(
            uri,
            logoSize,
            logo,
            communication,
            listGiftAddress.toMutableList(),
            user
        )

    }

    fun loadSelectedGift(idGift: Long) = Single
        .fromCallable { buildSelectedGift(idGift) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The reserve and its gift must exist, and their ids must be non-null, or the Single fails.
     * The address and schedule, by contrast, are optional.
     */
    private fun buildReserveGift(idReserveGift: Long): MyGiftForView {
        val reserve = paymentRepository.getById(idReserveGift)!!
        val uri = storeRepository.getById(reserve.gift!!)!!
        val communication: Brand = if (uri.company != null && uri.company != 0L) {
            val interp = itemRepository.getById(uri.company!!)
            brandRepository.getById(interp.brand!!)!!
        } else {
            brandRepository.getById(uri.brand!!)!!
        }
        val logo = api.brandLogoImage(communication)
        val logoSize = api.giftPhotoImage(uri)
        val user = getUser()
        var companyAddress: CompanyAddress? = null
        // A failed address lookup, including a null reserve.address, leaves companyAddress null
        // and the page is still built.
        try {
            companyAddress = productRepository2.getById(reserve.address!!)
        } catch (e: Exception) {
            // without an address the page is shown with no company address
        }
        // The schedule is null when reserve.address is null or the lookup throws.
        val schedule = try {
            reserve.address?.let { productRepository.getByCategory(it) }
        } catch (e: Exception) {
            null
        }
        // humanSchedule stays null whenever schedule is null, so MyGiftForView must accept a
        // missing status.
        val humanSchedule = schedule?.let { CompanyHours(it).getStatus() }

        return MyGiftForView(
            uri, logo, logoSize,
            humanSchedule, communication, companyAddress, reserve, user
        )
    }

    fun loadReserveGift(reserveId: Long) = Single
        .fromCallable { buildReserveGift(reserveId) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null gift id is stored as 0L. The Single emits whatever giftsBadges.load() returns,
     * because that is the last expression in the lambda. The insert always runs before the reload,
     * inside the same io call.
     */
    fun saveGiftEvent(idGift:Long?) = Single
        .fromCallable {
            val viewEvent = Visited("gift", idGift ?: 0L, true)
            db.cityDao.insert(viewEvent)
              giftsBadges.load()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private fun buildMyGifts(): List<MyGift> {
        val userId = this.userId
        // now is in seconds, and the filter below adds the lifetime to releasedDate and compares
        // the sum against it.
        val now = System.currentTimeMillis() / 1000
        val setting = settingsRepository.getByField("released_gift_lifetime")
        // A missing or non-numeric setting means no expiry. Half of Long.MAX_VALUE keeps released
        // plus lifetime from overflowing for any released value below that half.
        val releasedGiftLifetime = setting?.value?.toLongOrNull()
            ?: (Long.MAX_VALUE / 2)

        val giftPairs = paymentRepository.getByUser(userId)

        val list = giftPairs
            .map { pair ->
                val gift = storeRepository.getById(pair.gift!!)!!
                 MyGift(pair, gift, api.giftPhotoThumbImage(gift))
             }
        // gifts without a release date (null or 0) are always kept
        val filtered = list.filter { myGift ->
                val released = myGift.giftRelease.releasedDate
                 // With released 1000 and lifetime 3600, the sum is 4600. At now 4000 the gift is
                 // kept; at now 5000 it is dropped.
                 released == null || released == 0L || released + releasedGiftLifetime > now
             }

          return filtered
    }

    fun loadMyGifts() = Single
        .fromCallable { buildMyGifts() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the current userId as a string along with the page name.
     */
    fun requestMyGiftsPage() = Single
        .fromCallable {
            api.getData(
                "name" to "my_gifts_page",
                "userId" to userId.toString()
            )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun requestMyGiftPage(idGift: Long) = Single
        .fromCallable {
            api.getData("name" to "my_gift_page", "reserve_id" to idGift.toString())
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both ids are sent as strings. The reply is emitted as is, and nothing local is changed here.
     */
    fun requestReserveGift(addressId: Long, giftId: Long) = Single
        .fromCallable {
            api.callFunction(
                "reserve_gift",
                "address_id" to addressId.toString(),
                "gift_id" to giftId.toString()
            )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the reserve id to the backend cancel function. No local rows are touched here.
     */
    fun requestCancelReserve(idReserve: Long) = Single
        .fromCallable {
            api.callFunction("cancel_gift_reserve", "reserve_id" to idReserve.toString())
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
