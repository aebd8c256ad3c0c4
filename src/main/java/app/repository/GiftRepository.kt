package app.repository

import io.reactivex.Single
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
import images.brandLogoImage
import images.giftPhotoImage
import images.giftPhotoThumbImage
import app.model.Company
import app.model.CompanyAddress
import app.model.CompanyCategory
import app.model.Visited
import ru.norradex.android.domain.room.db.AppDatabase

class GiftRepository(
    api: ChatApiClient,
    database: AppDatabase,
    val giftsBadges: GiftBadgeCounter
) : BaseInteractor(api, database) {
    private val storeRepository = db.conditionsDao
    private val paymentRepository = db.companyAddressGalleryDao
    private val reviewRepository = db.companyDetailDao
    private val brandRepository = db.companyActionDao
    private val favoriteRepository = db.transactionDao
    private val productRepository2 = db.scanChequeDao
    private val productRepository = db.coinsTransactionDao
    private val itemRepository = db.newsDao
    private val couponRepository = db.companyCategoryDao
    private val settingsRepository = db.companyAddressDao

    private fun buildPartnersGifts(): List<GiftCatalog> {

        val user = loadUser()
        val countries = brandRepository.all
        return countries.mapNotNull { country ->
            try {
                val logoSizeGift = brandLogoImage(api, country)
                val listGiftCatalog = GiftCatalog(
                    country,
                    logoSizeGift
                )
                val brands = favoriteRepository.getByUser(listGiftCatalog.brand.id!!)
                    .sortedBy { it.sortOrder }

                val resultCategory = brands.mapNotNull { brandModel ->
                    try {
                        // A brand with a null category, or a category that fails to load, is
                        // logged and skipped rather than failing the catalog.
                        couponRepository.getById(brandModel.category!!)
                    } catch (e: Exception) {
                        yh.a_2.a.d(e)
                        null
                    }
                }

                // prefer the categories that have a parent, if there are any
                val hasParent = resultCategory.any { it.parentId != null && it.parentId != 0L }
                // A parentId of 0 counts as no parent. If any category has a real parent, only
                // those are shown; otherwise all are kept.
                val categories = if (hasParent) {
                    resultCategory.filter { it.parentId != null && it.parentId != 0L }
                } else resultCategory

                // Several brands can share a category, so categories are deduplicated by id before
                // their names are joined with ", ".
                val distinct = categories.distinctBy { it.id }
                val names = distinct.mapNotNull { c: CompanyCategory ->
                    try {
                        c.name!!
                    } catch (e: Exception) {
                        yh.a_2.a.d(e)
                        null
                    }
                }
                listGiftCatalog.filteredItems = names.joinToString()

                val gifts = storeRepository.getByCity(listGiftCatalog.brand.id)
                val companyCity = itemRepository.getLogosByCity(listGiftCatalog.brand.id)
                val ids = companyCity.map { it.id }
                val coupons = storeRepository.getByIdsOrdered(ids).filterNotNull()
                // Gifts found by city and gifts of the city's companies are merged, and the
                // highest id comes first.
                val giftsDummy = (gifts + coupons).filterNotNull().sortedByDescending { it.id }

                val giftItemList = giftsDummy.mapNotNull { gift ->
                    try {
                        val gId = gift.id!!
                        GiftItemModel(
                            gId,
                            gift.name,
                            gift.priceCoins!!,
                            user.coinsAccount!! >= gift.priceCoins!!,
                            giftPhotoThumbImage(api, gift)
                        )
                    } catch (e: Exception) {
                        yh.a_2.a.d(e)
                        null
                    }
                }
                // A gift is listed only if at least one of its entries has qttyAvail above 0. A
                // null qttyAvail counts as 0.
                val hasRelease =
                    giftItemList.filter { gift ->
                        val list =
                            reviewRepository.getByProduct(gift.id).filter { (it.qttyAvail ?: 0L) > 0L }
                        list.isNotEmpty()
                    }
                listGiftCatalog.items = hasRelease
                listGiftCatalog
            } catch (e: Exception) {
                // Any failure for one brand drops only that brand's catalog. Catalogs left with no
                // available gifts are then filtered out.
                yh.a_2.a.d(e)
                null
            }
        }.filter { it.items.isNotEmpty() }
    }

    fun loadPartnersGifts() = Single
        .j { buildPartnersGifts() }
        .subscribeOn(Schedulers.io())

    fun requestGiftsPage() = Single
        .j {
            api.getData("name" to "gifts_page")
        }
        .subscribeOn(Schedulers.io())

    private fun buildAllGifts(): List<GiftWithPartner> {
        val user = userDao.getById(api.userId)
        val allGifts = storeRepository.all

        val gifts = allGifts.sortedByDescending { it.id }

        // A gift with a null id is looked up as id 0 when checking its availability.
        val payPrice = gifts.filter { gift ->
            val list =
                reviewRepository.getByProduct(gift.id ?: 0L).filter { (it.qttyAvail ?: 0L) > 0L }
            list.isNotEmpty()
        }
        return payPrice.mapNotNull { gift ->
            try {
                // A company of 0 counts as none. A set company is resolved to its own company
                // record; otherwise the gift's brand is used.
                val icon: Company = if (gift.company != null && gift.company != 0L) {
                    val bra = itemRepository.getById(gift.company!!)
                    brandRepository.getById(bra.company!!)
                } else {
                    brandRepository.getById(gift.brand!!)
                }
                val logo = giftPhotoThumbImage(api, gift)
                GiftWithPartner(
                    gift,
                    icon,
                    logo,
                   user.coinsAccount!! >= gift.priceCoins!!,
                )
            } catch (e: Exception) {
                yh.a_2.a.d(e)
                null
            }
        }
    }

    fun requestGiftPage(idGift: Long) = Single
        .j {
            api.getData("name" to "gift_page", "gift_id" to idGift.toString())
        }
        .subscribeOn(Schedulers.io())

    fun loadAllGifts() = Single.fromCallable { buildAllGifts() }
        .subscribeOn(Schedulers.io())

    private fun buildSelectedGift(idGift: Long): GiftForView {
        val uri = storeRepository.getById(idGift)
        val communication: Company = if (uri.company != null && uri.company != 0L) {
            val interp = itemRepository.getById(uri.company!!)
            brandRepository.getById(interp.company!!)
        } else {
            brandRepository.getById(uri.brand!!)
        }
        val logo = brandLogoImage(api, communication)
        val user = userDao.getById(api.userId)
        val logoSize = giftPhotoImage(api, uri)
        val list = reviewRepository.getByProduct(uri.id!!)
        // An entry is shown only if qtty is not 0 and qttyAvail is above 0. A null qtty passes
        // this check.
        val sizeList = list.filter { it.qtty != 0L && (it.qttyAvail ?: 0L) > 0L }

        val listGiftAddress = sizeList.mapNotNull { giftAddress ->
            try {
                val giftAddressModel = GiftAddressState(giftAddress)
                giftAddressModel.logo = logo
                val address = giftAddressModel.giftAddress.address
                    ?: throw NullPointerException("[loadSelectedGift] GiftsAddress.address is null")
                giftAddressModel.address = productRepository2.getById(address)
                val addressId = giftAddressModel.address?.id
                    ?: throw NullPointerException("[loadSelectedGift] companyAddress.id is null")
                giftAddressModel.schedule = productRepository.getByCategory(addressId)
                giftAddressModel
            } catch (e: Exception) {
                yh.a_2.a.d(e)
                null
            }
        }

        return GiftForView(
            uri,
            logoSize,
            logo,
            communication,
            listGiftAddress,
            user
        )

    }

    fun loadSelectedGift(idGift: Long) = Single
        .j { buildSelectedGift(idGift) }
        .subscribeOn(Schedulers.io())

    private fun buildReserveGift(idReserveGift: Long): MyGiftForView {
        val reserve = paymentRepository.getById(idReserveGift)
        val uri = storeRepository.getById(reserve.gift!!)
        val communication: Company = if (uri.company != null && uri.company != 0L) {
            val interp = itemRepository.getById(uri.company!!)
            brandRepository.getById(interp.company!!)
        } else {
            brandRepository.getById(uri.brand!!)
        }
        val logo = brandLogoImage(api, communication)
        val logoSize = giftPhotoImage(api, uri)
        val user = userDao.getById(api.userId)
        var companyAddress: CompanyAddress? = null
        // A null reserve address or a failed lookup leaves companyAddress null, and the page is
        // still built.
        try {
            companyAddress = productRepository2.findById(reserve.address!!)
        } catch (e: Exception) {
            // without an address the page is shown with no company address
        }
        val schedule = try {
            // No address or a failed lookup gives a null schedule, and humanSchedule is then null
            // as well.
            reserve.address?.let { productRepository.getByCategory(it) }
        } catch (e: Exception) {
            null
        }
        val humanSchedule = schedule?.let { CompanyHours(it).humanSchedule() }

        return MyGiftForView(
            uri, logo, logoSize,
            humanSchedule, communication, companyAddress, reserve, user
        )
    }

    fun loadReserveGift(reserveId: Long) = Single
        .j { buildReserveGift(reserveId) }
        .subscribeOn(Schedulers.io())

    fun saveGiftEvent(idGift:Long?) = Single
        .j {
            // A null gift id is recorded as 0.
            val viewEvent = Visited("gift", idGift ?: 0L, true)
            db.visitedDao.insert(viewEvent)
              // Badges are reloaded only after the visit is stored, so the new count includes this
              // view.
              giftsBadges.load()
        }
        .subscribeOn(Schedulers.io())

    private fun buildMyGifts(): List<MyGift> {
        val userId = getUserId()
        // Seconds since the epoch, so the expiry check treats releaseDate and the lifetime setting
        // as seconds too.
        val now = System.currentTimeMillis() / 1000
        val setting = settingsRepository.getByField("released_gift_lifetime")
        val releasedGiftLifetime = setting?.value?.toLongOrNull()
            ?: (Long.MAX_VALUE / 2)

        val giftPairs = paymentRepository.getByUser(userId)

        val list = giftPairs
            .map { pair ->
                val gift = storeRepository.getById(pair.gift!!)
                 MyGift(pair, gift, giftPhotoThumbImage(api, gift))
             }
        // gifts without a release date (null or 0) are always kept
        val filtered = list.filter { myGift ->
                val released = myGift.giftRelease.releaseDate
                 // A released gift stays listed while its release plus the lifetime is still in
                 // the future. With a lifetime of 86400 and a release at 1000, it drops out once
                 // now reaches 87400.
                 released == null || released == 0L || released + releasedGiftLifetime > now
             }

          return filtered
    }

    fun loadMyGifts() = Single
        .j { buildMyGifts() }
        .subscribeOn(Schedulers.io())

    fun requestMyGiftsPage() = Single
        .j {
            api.getData(
                "name" to "my_gifts_page",
                "userId" to api.userId.toString()
            )
        }
        .subscribeOn(Schedulers.io())

    fun requestMyGiftPage(idGift: Long) = Single
        .j {
            api.getData("name" to "my_gift_page", "reserve_id" to idGift.toString())
        }
        .subscribeOn(Schedulers.io())

    fun requestReserveGift(addressId: Long, giftId: Long) = Single
        .j {
            api.callFunction(
                "reserve_gift",
                "address_id" to addressId.toString(),
                "gift_id" to giftId.toString()
            )
        }
        .subscribeOn(Schedulers.io())

    fun requestCancelReserve(idReserve: Long) = Single
        .j {
            api.callFunction("cancel_gift_reserve", "reserve_id" to idReserve.toString())
        }
        .subscribeOn(Schedulers.io())
}
