package app.repository

import app.action2.findCompanies as getActionCompanies
import address.AddressGalleryImages
import address.SimplifiedAction
import app.backend.ChatApiClient
import app.badge.BrandBadgeCounter
import app.brand.BrandForView
import app.companies.BonusGroups
import app.companies.CompanyRepository
import app.companies.UserBonusInfo
import app.coupon.BaseCouponRepository
import app.coupon.BrandFavorites.getBrandCoupons
import app.coupon.BrandFavorites.isVisible as isCouponActive
import app.favorites.addFavoriteBrand
import app.favorites.removeFavoriteBrand
import app.flow.mapSafely
import links.formatUrl as formatLink
import app.hours.CompanyHours
import app.images.actionBackgroundImage
import app.images.addressPhotoImage
import app.images.addressPhotoThumbImage
import app.images.brandLogoImage
import app.images.widgetButtonIcon
import app.items.CouponItem
import app.json.JsonLookup
import app.model.Visited
import app.widget.WidgetInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase
import timber.log.Timber

/**
 * Each public observe method wraps one private loader in a Single that runs on the io scheduler,
 * so database and network calls stay off the caller's thread and any exception reaches the
 * subscriber as an error.
 */
class BrandRepository(
  api: ChatApiClient,
  database: AppDatabase?,
  private val bonusesHelper: CompanyRepository,
  private val partnersBadges: BrandBadgeCounter
) : BaseCouponRepository(api, database) {

  private val brandLinkDao = db.companyAddressDao
  private val productDao = db.transactionDao
  private val categoryDao = db.visitedDao
  private val favoriteBrandDao = db.galleryDao
  private val partnerDao = db.coinsTransactionDao
  private val brandImageDao = db.userCouponTransactionDao
  private val offerDao = db.storyDao
  private val promoDao = db.notificationDao
  private val memberDao = db.userDao
  private val eventTracker = db.cityDao

  fun observeBrandId(alias: String?): Single<Long> {
    return Single.fromCallable {
      findBrandId(alias)
    }.subscribeOn(Schedulers.io())
  }

  fun observeIsFavorite(brandId: Long?, brandAlias: String?): Single<Boolean> {
    return Single.fromCallable {
      isFavoriteBrand(brandId, brandAlias)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun observeOffers(brandId: Long): Single<List<SimplifiedAction>> {
    return Single.fromCallable {
      buildOffers(brandId)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun observeBrandInfo(brandId: Long): Single<BrandForView> {
    return Single.fromCallable {
      loadBrandInfo(brandId)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun observeCoupons(addressId: Long): Single<List<CouponItem>> {
    return Single.fromCallable {
      getCoupons(addressId)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun observeBrandOpen(id: Long): Single<Unit> {
    return Single.fromCallable {
      logBrandOpen(id)
    }.subscribeOn(Schedulers.io())
  }

  /**
   * Runs on a plain thread outside Rx, so the caller gets no completion signal and no error.
   */
  fun updateFavoriteAsync(brandId: Long) {
    Thread { updateFavorite(brandId) }.start()
  }

  fun observeBrandPage(idBrand: String): Single<JsonLookup> {
    return Single.fromCallable {
      loadBrandPage(idBrand)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  fun observeBrandPageByIdOrAlias(idOrAlias: String, flag: Boolean): Single<JsonLookup> {
    return Single.fromCallable {
      loadBrandPageByIdOrAlias(flag, idOrAlias)
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  private fun findBrandId(alias: String?): Long {
    // A null alias, or an alias with no stored id, ends the Single with an error instead of a
    // default id.
    return alias?.let { brandRepository.getIdByAlias(it) } ?: throw NullPointerException("Бренд не загружен")
  }

  private fun isFavoriteBrand(brandId: Long?, alias: String?): Boolean {
    // Prefers the given id, then the alias lookup, then -1L, so a missing brand gives false rather
    // than an error.
    val id = brandId ?: brandRepository.getIdByAlias(alias ?: "") ?: -1L
    return favoriteBrandDao.getByBrandAndUser(id, userId) != null
  }

  private fun buildOffers(brandId: Long): List<SimplifiedAction> {
    // In seconds, because offer endTime and endDate are compared against it.
    val now = System.currentTimeMillis() / 1000
    val user = authorize()
    val userBonus = user.status ?: 0L
    val brandOffers = offerDao.getByUser(brandId)
    val cart = imageRepository
    val productIds = cart.getByBrand(brandId).map { it.id }
    val companyOffers = offerDao.getByIdsSorted(productIds)
    // On duplicate ids the entry from the brand's own offers is kept, since it comes first; higher
    // ids come first.
    val offers = (brandOffers + companyOffers)
      .distinctBy { it.id }
      .sortedByDescending { it.id }

    return offers.mapNotNull { offer ->
      try {
        val endTime = offer.endDate
        val noRestriction = offer.showBeginDate
        // Offers without an end time count as already finished
        val isExpired = now > (endTime ?: 0L)
        val isLimited = noRestriction != null && noRestriction > now
        if (isExpired || isLimited) {
          return@mapNotNull null
        }
        val items = getActionCompanies(offer, imageRepository)
        val background = api.actionBackgroundImage(offer)
        val info = UserBonusInfo(
          action = offer,
          userStatusId = userBonus,
          bonusesHelper = bonusesHelper,
          companiesList = items
        )
        val result = info.bonusText()
        SimplifiedAction(
          companyAction = offer,
          srcActionImage = background,
          value = result.first,
          isPercent = result.second,
          showBonuses = info.hasAnyBonus()
        )
      } catch (e: Exception) {
        // A failure while building one offer drops only that offer.
        Timber.d(e)
        null
      }
    }
  }

  private fun loadBrandInfo(brandId: Long): BrandForView {
    brandRepository.getById(brandId)
    val company = brandRepository.getById(brandId)!!
    val itemRepository = imageRepository
    // A company without an id fails the whole brand load.
    val companyId = company.id ?: throw NullPointerException("companyDao.selectByBrandId by null")
    val allItems = itemRepository.getByBrand(companyId)
    val logoUri = api.brandLogoImage(company)
    val user = authorize()
    val group = allItems.mapNotNull {
      try {
        // Items without a brand id count as 0L. For brand ids [5, null, 5] the group is [5, 0], so
        // parties is true and mainBrandId is 5.
        it.bonusesActivationDelay ?: 0L
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }.distinct()
    val parties = group.size > 1
    val mainBrandId = group.filter { it != 0L }.firstOrNull() ?: 0L
    var tags = brandLinkDao.getByUser(brandId)
      .asSequence()
      .sortedBy { it.sort }
      .mapSafely { link ->
        categoryDao.getById(link.category ?: throw IllegalArgumentException("Category id is null"))
      }
      .toList()
    // Prefer subcategories when the brand has any
    val subTags = tags.filter { it.parentId != null && it.parentId != 0L }
    if (subTags.isNotEmpty()) {
      tags = subTags
    }
    // Largest non-zero amount. For [null, 0, 300, 150] this gives 300, and 0 when no item has one.
    val maxAmount = allItems.map { it.bonusesMaxPercent }.filterNotNull().filter { it != 0L }.maxOrNull() ?: 0L
    val tagNames = tags.distinctBy { it.id }.mapNotNull {
      try {
        // Tags without a name are dropped. The rest are joined with ", ".
        it.name!!
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }.joinToString()
    val bonuses = BonusGroups(user.status ?: 0L, allItems, bonusesHelper)
    // Counts link rows across all of the brand's items, not distinct bonuses.
    val totalBonuses = allItems.map { productDao.getByUser(it.id) }.flatten().size
    val aboutText = bonuses.hasPositiveGroup()
    val images = brandImageDao.getArchivedByUser(brandId)
    val photoList = images.mapNotNull {
      try {
        val path = api.addressPhotoImage(it.photo)
        val thumbnail = api.addressPhotoThumbImage(it.photo)
        AddressGalleryImages(it, path, thumbnail)
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
    val hours = CompanyHours(partnerDao.getByBrand(brandId))
    val managerUrl = if (company.conditionsFile.isNullOrEmpty()) null else "https://api.partners-app.example/${company.conditionsFile}"
    val galleryUrls = photoList.mapNotNull { it.srcThumb }
    val products = promoDao.getActiveByUser(brandId).sortedBy { it.sort }
    val widgets = products.mapNotNull { action ->
      try {
        val link = formatLink(action.url, user)
        // An empty title becomes null, like a missing one.
        val link2 = if (action.buttonTitle.isNullOrEmpty()) null else action.buttonTitle
        WidgetInfo(
          link,
          link2,
          api.widgetButtonIcon(action.buttonIcon),
          action.useBrowser ?: false,
          !action.notice.isNullOrEmpty(),
          action.notice,
          action.noticeLifetimeMs ?: 0L,
          action.highlighted == true,
          company.descr ?: ""
        )
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
    val userId = userId
    val watchedIds = memberDao.getByUser(userId)
    // Collects products from all of the brand's addresses and keeps those the user has entries
    // for. Each matched product id is then loaded once.
    val addressProducts = imageRepository
      .getByBrand(brandId)
      .mapNotNull {
        try {
          productDao.getByUser(it.id)
        } catch (e: Exception) {
          Timber.d(e)
          null
        }
      }
      .flatten()
    val matched = addressProducts
      .mapNotNull { product ->
        try {
          watchedIds.filter { it.address == product.id }
        } catch (e: Exception) {
          Timber.d(e)
          null
        }
      }
      .flatten()
    val matchedIds = matched.mapNotNull {
      try {
        it.address
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }.distinct()
    val watchers = matchedIds.mapNotNull { id ->
      try {
        productDao.getById(id)
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
    val addressIds = allItems.map { it.id }
    val appLink = if (company.siteUrl.isNullOrEmpty()) null else company.siteUrl
    // The Android-specific link wins, and the shared app link is used when it is null or empty.
    val androidLink = company.siteUrlRaw?.takeIf { it.isNotEmpty() } ?: appLink
    val formattedLink = androidLink?.let { formatLink(it, user) }
    val description = company.name
    val partnerUrl = "https://partners-app.example/partners/" + company.alias
    val phone = company.phonePublic?.takeIf { it.isNotEmpty() }
    val email = company.descr?.takeIf { it.isNotEmpty() }
    val siteUrl = managerUrl?.takeIf { it.isNotEmpty() }
    val address = company.conditionsPreview?.takeIf { it.isNotEmpty() }
    val rating = company.rating
    // Also true when the user has entries on one of the company's addresses but no product
    // matched.
    val hasProducts = watchers.isNotEmpty() || memberDao.getByIdsForUser(addressIds, userId).isNotEmpty()
    // Arguments are positional, so their order must follow the BrandForView constructor.
    return BrandForView(
      companyId,
      description,
      bonuses,
      mainBrandId,
      maxAmount,
      parties,
      aboutText,
      logoUri,
      tagNames,
      partnerUrl,
      phone,
      appLink,
      formattedLink,
      widgets.toMutableList(),
      hours,
      photoList.toMutableList(),
      galleryUrls.toMutableList(),
      siteUrl,
      address,
      email,
      rating,
      watchers.toMutableList(),
      hasProducts,
      totalBonuses
    )
  }

  private fun getCoupons(brandId: Long): List<CouponItem> {
    val favoritesDao = getBrandCoupons(db, brandId)
    // Newest beginDate first. Only coupons that pass isCouponActive are listed.
    val activeFavorites = favoritesDao.sortedWith(compareByDescending { it.beginDate })
      .filter { isCouponActive(it) }
    return activeFavorites.mapNotNull { entry ->
      try {
        // Coupons with a null quantityAvail or id are skipped. Long.toInt wraps values outside the
        // Int range.
        val amount = entry.quantityAvail!!
        val image = getImageForCoupon(entry)
        CouponItem(
          id = entry.id!!,
          title = entry.name ?: "",
          quantity = amount.toInt(),
          priceBonuses = entry.priceBonuses ?: 0L,
          categories = emptyList(),
          validity = formatValidityPeriod(entry.beginDate, entry.endDate),
          categoriesText = "",
          image = image
        )
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
  }

  private fun logBrandOpen(brandId: Long) {
    // The visit is stored before the badge counter is told about the open.
    eventTracker.insert(Visited("brand", brandId, true))
    partnersBadges.logOpen()
  }

  private fun updateFavorite(brandId: Long) {
    favoriteBrandDao.removeBrandFromUser(brandId, userId)
  }

  private fun loadBrandPage(idBrand: String): JsonLookup {
    return api.getData("name" to "brand_page", "brand_id" to idBrand)
  }

  private fun loadBrandPageByIdOrAlias(flag: Boolean, idOrAlias: String): JsonLookup {
    // When flag is true only active favorites are searched. Otherwise any favorite matches.
    return if (flag) api.addFavoriteBrand(idOrAlias)
    else api.removeFavoriteBrand(idOrAlias)
  }
}
