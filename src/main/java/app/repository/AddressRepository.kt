/*
 * Builds the data behind an address screen from local database DAOs and the API client, and
 * exposes each load as an RxJava Single that runs on the io scheduler and delivers on the Android
 * main thread. The private loaders loadDBAddress, getCoupons and loadDBActions do blocking reads
 * and are called only from inside fromCallable, so anything they throw reaches the subscriber as a
 * Single error. Per-item conversions inside them are wrapped in try/catch blocks that log through
 * Timber and drop that item. A bad photo, widget, coupon or action therefore shortens its list
 * instead of failing the whole load.
 */
package app.repository

import io.reactivex.android.schedulers.AndroidSchedulers
import app.action2.findCompanies
import address.AddressForView
import address.AddressGalleryImages
import address.SimplifiedAction
import app.backend.ChatApiClient
import app.companies.CompanyBonuses
import app.companies.CompanyRepository
import app.companies.UserBonusInfo
import app.coupon.BaseCouponRepository
import coupon.couponsFor
import app.coupon.BrandFavorites
import app.dao.AccountRepository
import app.dao.DeliveryRepository
import app.dao.NoteRepository
import app.dao.ProductRepository
import app.dao.ProductRepository2
import app.dao.ProfileRepository
import app.dao.SubscriptionRepository
import app.favorites.addFavoriteAddress
import app.favorites.removeFavoriteAddress
import app.hours.CompanyHours
import app.images.actionBackgroundImage
import app.images.addressPhotoImage
import app.images.addressPhotoThumbImage
import app.images.widgetButtonIcon
import app.items.CouponItem
import app.json.JsonLookup
import links.formatUrl
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single as r_2
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.widget.WidgetInfo

class AddressRepository(api: ChatApiClient, db: AppDatabase?, private val bonusesHelper: CompanyRepository) : BaseCouponRepository(api, db) {
    /**
     * Each DAO handle is read once from the inherited db when the repository is constructed, and
     * then reused by every load.
     */
    private val brandDao: ProfileRepository = this.db.storyDao
    private val couponDao: ProductRepository = this.db.coinsTransactionDao
    private val companyActionDao: ProductRepository2 = this.db.transactionDao
    private val chatDao: AccountRepository = this.db.chatMessageDao
    private val imageDao: NoteRepository = this.db.userCouponTransactionDao
    private val favoriteDao: DeliveryRepository = this.db.galleryDao
    private val currentDao: SubscriptionRepository = this.db.notificationDao
    private val userCouponDao: app.dao.AddressRepository = this.db.userDao

    /**
     * Collects the address, its company and brand, gallery, hours, bonuses, conditions link,
     * widgets and promo-code flag into one AddressForView. A missing company id, brand id or
     * address id throws IllegalArgumentException, and a brand lookup that returns null throws on
     * the !!. These checks sit outside any try, so they fail the whole Single.
     */
    private fun loadDBAddress(id: Long): AddressForView {
        val address = companyActionDao.getById(id)
        val company = imageRepository.getById(address.company
            ?: throw IllegalArgumentException("id companyAddress is null"))
        val brand =
            brandRepository.getById(company.brand ?: throw IllegalArgumentException("id brand is null"))!!

        val idd = address.id ?: throw IllegalArgumentException("id companyAddress is null")
        // Builds the full image and thumbnail for each photo row of this address. A row whose
        // image building throws is logged and skipped.
        val galleryImages = imageDao.getByUser(idd).mapNotNull {
            try {
                val smallImage = api.addressPhotoThumbImage(it.photo)
                val image = api.addressPhotoImage(it.photo)
                AddressGalleryImages(it, image, smallImage)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        val hours = CompanyHours(couponDao.getByCategory(idd))
        val bonuses = CompanyBonuses(userDetails, company, bonusesHelper)
        val relUrl = company.conditionsFile

        // Yields null when relUrl is null or empty; otherwise the relative path is appended to the
        // fixed API host.
        val conditions = if (relUrl.isNullOrEmpty()) null else "https://api.app.example/$relUrl"
        val preview = company.conditionsPreview
        // Only gallery entries whose srcThumb is non-null contribute a thumbnail here.
        val image = galleryImages.mapNotNull { it.srcThumb }
        val user = getUser()

        // Widgets are sorted by their sort field before mapping, so the output keeps that order.
        // The notice flag is true only for a non-empty notice. A null lifetime becomes 0, a null
        // highlighted becomes false, and a missing brand name becomes an empty string.
        val widgets = currentDao.getByUser(id)
            .sortedBy { it.sort }.mapNotNull {
                try {
                    WidgetInfo(
                        formatUrl(it.url, user),
                        it.buttonTitle?.takeIf { it.isNotEmpty() },
                        api.widgetButtonIcon(it.buttonIcon),
                        it.useBrowser == true,
                        !it.notice.isNullOrEmpty(),
                        it.notice,
                        it.noticeLifetimeMs ?: 0,
                        it.highlighted ?: false,
                        brand.name ?: "",
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        // True when userCouponDao holds at least one row for the inherited userId and this
        // address.
        val hasActivePromoCodes =
            userCouponDao.getByUserAndAddress(userId, id).isNotEmpty()

        // the address's own site wins; otherwise the brand's site is used
        val (site, unparsedSite) = if (address.siteUrl.isNullOrEmpty()) {
            // The pair is (display site, link with the user formatted in). The link falls back to
            // the display site when no raw URL exists. Example: address siteUrl empty, brand
            // siteUrl "s", brand siteUrlRaw null gives ("s", "s").
            val site = brand.siteUrl.takeIf { !it.isNullOrEmpty() }
            site to (brand.siteUrlRaw?.let { formatUrl(it, user) } ?: site)
        } else address.siteUrl to
            (address.siteUrlRaw?.let { formatUrl(it, user) } ?: address.siteUrl)
        // The positional flag after widgets is true only when bonusesMaxPercent is above 0. A null
        // value counts as 0.
        return AddressForView(
            address,
            company,
            brand,
            site,
            unparsedSite,
            hours,
            galleryImages,
            image,
            bonuses,
            conditions,
            preview,
            widgets,
            (company.bonusesMaxPercent ?: 0L) > 0,
            transactionExist = hasActivePromoCodes,
        )
    }

    /**
     * Looks up the coupons for the address's brand and company, orders them newest beginDate first
     * and keeps those BrandFavorites.isVisible accepts. A coupon with a null id or quantityAvail
     * throws inside the try and is dropped. The validity text comes from formatValidityPeriod.
     */
    private fun getCoupons(id: Long): List<CouponItem> {
        val address = companyActionDao.getById(id)

        val company = imageRepository.getById(address.company!!)

        val brand = brandRepository.getById(company.brand!!)!!

        val favorites = couponsFor(db, brand.id!!, company.id)

        return favorites.sortedByDescending { it.beginDate }.filter { coupon -> BrandFavorites.isVisible(coupon) }
            .mapNotNull { coupon ->
                try {
                    CouponItem(
                        coupon.id!!,
                        coupon.name.orEmpty(),
                        coupon.quantityAvail!!.toInt(),
                        priceBonuses = coupon.priceBonuses ?: 0,
                        emptyList(),
                        "",
                        validity = formatValidityPeriod(
                            coupon.beginDate,
                            coupon.endDate
                        ),
                        image = getImageForCoupon(coupon),
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
    }

    private fun loadDBActions(id: Long): List<SimplifiedAction> {
        // This is the time in seconds since the epoch, and endDate and showBeginDate are compared
        // against it in that unit.
        val now = System.currentTimeMillis() / 1000
        val userDetails = userDetails
        // Takes the action ids from this address's rows, drops nulls, loads them in one batch
        // through brandDao.getByIds and sorts them newest beginDate first.
        return chatDao.getByUser(id).mapNotNull { it.action }
            .let { brandDao.getByIds(it) }
            .sortedByDescending { it.beginDate }
            .mapNotNull {
                try {
                    // Drops an action that has ended or whose showBeginDate is still ahead. A null
                    // endDate counts as 0, so such an action is always dropped. Example: with
                    // now=1000, endDate=900 is dropped, and endDate=2000 with showBeginDate=1500
                    // is also dropped.
                    if (now > (it.endDate ?: 0L) || (it.showBeginDate != null && (it.showBeginDate ?: 0L) > now)) return@mapNotNull null
                    val filterCompanies = findCompanies(it, imageRepository)
                    val background = api.actionBackgroundImage(it)
                    // A null user id is passed as 0.
                    val bonusInfo = UserBonusInfo(
                        it,
                        userDetails.id ?: 0,
                        bonusesHelper,
                        filterCompanies,
                    )
                    val bonusText = bonusInfo.bonusText()
                    // The two parts of bonusText become the two text arguments, and showBonuses
                    // follows isBonusPositive.
                    val simplifiedAction = SimplifiedAction(
                        it,
                        background,
                        bonusText.first,
                        bonusText.second,
                        showBonuses = bonusInfo.isBonusPositive()
                    )
                    simplifiedAction
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
    }

    /**
     * Emits true when favoriteDao returns a row for addressId together with the value of
     * api.getServerTime().
     */
    fun observeFavorite(addressId: Long): r_2<Boolean> {
        return r_2.fromCallable {
            favoriteDao.getByAddressAndUser(addressId, api.getServerTime()) != null
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeAddresses(addressId: Long): r_2<List<SimplifiedAction>> {
        return r_2.fromCallable {
            val resultList = loadDBActions(addressId)
            resultList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeAddressDetails(addressId: Long): r_2<AddressForView> {
        return r_2.fromCallable {
            val resultList = loadDBAddress(addressId)
            resultList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeCoupons(addressId: Long): r_2<List<CouponItem>> {
        return r_2.fromCallable {
            val resultList = getCoupons(addressId)
            resultList
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs on a bare thread with no result or error delivered back, so callers cannot tell when it
     * finishes.
     */
    fun storeFavoriteInBackground(id: Long) {
        Thread { favoriteDao.setDefault(id, api.getServerTime()) }.start()
    }

    /**
     * Sends one getData request named address_page, with the address id as a decimal string.
     */
    fun observeAddressPage(addressId: Long): r_2<JsonLookup> {
        return r_2.fromCallable {
            api.getData(
                *arrayOf(
                    "name" to "address_page",
                    "address_id" to addressId.toString(),
                )
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A true flag calls addFavoriteAddress and a false flag calls removeFavoriteAddress. Either
     * way the server's JsonLookup is emitted.
     */
    fun observeAddressImage(id: Long, flag: Boolean): r_2<JsonLookup> {
        return r_2.fromCallable {
            if (flag) {
                api.addFavoriteAddress(id)
            } else {
                api.removeFavoriteAddress(id)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
