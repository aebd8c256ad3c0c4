package app.repository

import app.action2.getActionCompanies
import address.AddressGalleryImages
import address.SimplifiedAction
import app.backend.ChatApiClient
import app.badge.BrandBadgeCounter
import app.brand.BrandForView
import app.companies.BonusGroups
import app.companies.CompanyRepository
import app.companies.UserBonusInfo
import app.coupon.BaseCouponRepository
import app.coupon.getBrandCoupons
import app.coupon.isCouponActive
import app.favorites.findActiveFavorite
import app.favorites.findAnyFavorite
import app.flow.mapSafely
import app.format.formatLink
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

  private val brandLinkDao = getDb().companyAddressDao
  private val productDao = getDb().transactionDao
  private val categoryDao = getDb().visitedDao
  private val favoriteBrandDao = getDb().galleryDao
  private val partnerDao = getDb().coinsTransactionDao
  private val brandImageDao = getDb().userCouponTransactionDao
  private val offerDao = getDb().storyDao
  private val promoDao = getDb().notificationDao
  private val memberDao = getDb().userDao
  private val eventTracker = getDb().cityDao

  fun observeBrandId(alias: String?): Single<Long> {
    return Single.fromCallable {
      findBrandId(alias)
    }.subscribeOn(Schedulers.io())
  }

  fun observeIsFavorite(brandId: Long?, brandAlias: String?): Single<Boolean> {
    return Single.fromCallable {
      isFavoriteBrand(brandId, brandAlias)
    }.subscribeOn(Schedulers.io())
  }

  fun observeOffers(brandId: Long): Single<List<SimplifiedAction>> {
    return Single.fromCallable {
      buildOffers(brandId)
    }.subscribeOn(Schedulers.io())
  }

  fun observeBrandInfo(brandId: Long): Single<BrandForView> {
    return Single.fromCallable {
      loadBrandInfo(brandId)
    }.subscribeOn(Schedulers.io())
  }

  fun observeCoupons(addressId: Long): Single<List<CouponItem>> {
    return Single.fromCallable {
      getCoupons(addressId)
    }.subscribeOn(Schedulers.io())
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
  }

  fun observeBrandPageByIdOrAlias(idOrAlias: String, flag: Boolean): Single<JsonLookup> {
    return Single.fromCallable {
      loadBrandPageByIdOrAlias(flag, idOrAlias)
    }.subscribeOn(Schedulers.io())
  }

  private fun findBrandId(alias: String?): Long {
    // A null alias, or an alias with no stored id, ends the Single with an error instead of a
    // default id.
    return alias?.let { brandDao.getIdByAlias(it) } ?: throw NullPointerException("Бренд не загружен")
  }

  private fun isFavoriteBrand(brandId: Long?, alias: String?): Boolean {
    // Prefers the given id, then the alias lookup, then -1L, so a missing brand gives false rather
    // than an error.
    val id = brandId ?: brandDao.getIdByAlias(alias ?: "") ?: -1L
    return favoriteBrandDao.find(id, getApi().getUserId()) != null
  }

  private fun buildOffers(brandId: Long): List<SimplifiedAction> {
    // In seconds, because offer endTime and endDate are compared against it.
    val now = System.currentTimeMillis() / 1000
    val user = authorize()
    val userBonus = user.bonusAccount ?: 0L
    val brandOffers = offerDao.getByBrand(brandId)
    val cart = getItemRepository()
    val productIds = cart.getByBrand(brandId).map { it.id }
    val companyOffers = offerDao.getByIds(productIds)
    // On duplicate ids the entry from the brand's own offers is kept, since it comes first; higher
    // ids come first.
    val offers = (brandOffers + companyOffers)
      .distinctBy { it.id }
      .sortedByDescending { it.id }

    return offers.mapNotNull { offer ->
      try {
        val endTime = offer.endTime
        val noRestriction = offer.endDate
        // Offers without an end time count as already finished
        val isExpired = now > (endTime ?: 0L)
        val isLimited = noRestriction != null && noRestriction > now
        if (isExpired || isLimited) {
          return@mapNotNull null
        }
        val items = getActionCompanies(offer, getItemRepository())
        val background = actionBackgroundImage(getApi(), offer)
        val info = UserBonusInfo(
          offer = offer,
          userBonus = userBonus,
          bonusInfo = bonusesHelper,
          hasItems = items
        )
        val result = info.bonusText()
        SimplifiedAction(
          offer = offer,
          background = background,
          bonusText = result.first,
          bonusNegative = result.second,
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
    brandDao.getById(brandId)
    val company = brandDao.getCompanyByBrandId(brandId)
    val itemRepository = getItemRepository()
    // A company without an id fails the whole brand load.
    val companyId = company.id ?: throw NullPointerException("companyDao.selectByBrandId by null")
    val allItems = itemRepository.getByBrand(companyId)
    val logoUri = brandLogoImage(getApi(), company)
    val user = authorize()
    val group = allItems.mapNotNull {
      try {
        // Items without a brand id count as 0L. For brand ids [5, null, 5] the group is [5, 0], so
        // parties is true and mainBrandId is 5.
        it.brandId ?: 0L
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }.distinct()
    val parties = group.size > 1
    val mainBrandId = group.filter { it != 0L }.firstOrNull() ?: 0L
    var tags = brandLinkDao.getByBrand(brandId)
      .asSequence()
      .sortedBy { it.sort }
      .mapSafely { link ->
        categoryDao.getById(link.categoryId ?: throw IllegalArgumentException("Category id is null"))
      }
      .toList()
    // Prefer subcategories when the brand has any
    val subTags = tags.filter { it.parentId != null && it.parentId != 0L }
    if (subTags.isNotEmpty()) {
      tags = subTags
    }
    // Largest non-zero amount. For [null, 0, 300, 150] this gives 300, and 0 when no item has one.
    val maxAmount = allItems.map { it.amount }.filterNotNull().filter { it != 0L }.maxOrNull() ?: 0L
    val tagNames = tags.distinctBy { it.id }.mapNotNull {
      try {
        // Tags without a name are dropped. The rest are joined with ", ".
        it.name!!
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }.joinToString()
    val bonuses = BonusGroups(user.bonusAccount ?: 0L, allItems, bonusesHelper)
    // Counts link rows across all of the brand's items, not distinct bonuses.
    val totalBonuses = allItems.map { productDao.getLinksByAddress(it.id) }.flatten().size
    val aboutText = bonuses.hasPositiveGroup()
    val images = brandImageDao.getByBrand(brandId)
    val photoList = images.mapNotNull {
      try {
        val path = addressPhotoImage(getApi(), it.photo)
        val thumbnail = addressPhotoThumbImage(getApi(), it.photo)
        AddressGalleryImages(it, path, thumbnail)
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
    val hours = CompanyHours(partnerDao.getByBrand(brandId))
    val managerUrl = if (company.site.isNullOrEmpty()) null else "https://api.partners-app.example/${company.site}"
    val galleryUrls = photoList.mapNotNull { it.srcThumb }
    val products = promoDao.getByBrand(brandId).sortedBy { it.sort }
    val widgets = products.mapNotNull { action ->
      try {
        val link = formatLink(action.url, user)
        // An empty title becomes null, like a missing one.
        val link2 = if (action.title.isNullOrEmpty()) null else action.title
        WidgetInfo(
          link,
          link2,
          widgetButtonIcon(getApi(), action.icon),
          action.highlighted == true,
          !action.notice.isNullOrEmpty(),
          action.notice,
          action.lifetime ?: 0L,
          action.useBrowser ?: false,
          company.descr ?: ""
        )
      } catch (e: Exception) {
        Timber.d(e)
        null
      }
    }
    val userId = getApi().getUserId()
    val watchedIds = memberDao.getByUser(userId)
    // Collects products from all of the brand's addresses and keeps those the user has entries
    // for. Each matched product id is then loaded once.
    val addressProducts = getItemRepository()
      .getAllByBrand(brandId)
      .mapNotNull {
        try {
          productDao.getByAddress(it.id)
        } catch (e: Exception) {
          Timber.d(e)
          null
        }
      }
      .flatten()
    val matched = addressProducts
      .mapNotNull { product ->
        try {
          watchedIds.filter { it.productId == product.id }
        } catch (e: Exception) {
          Timber.d(e)
          null
        }
      }
      .flatten()
    val matchedIds = matched.mapNotNull {
      try {
        it.productId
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
    val appLink = if (company.appLink.isNullOrEmpty()) null else company.appLink
    // The Android-specific link wins, and the shared app link is used when it is null or empty.
    val androidLink = company.androidAppLink?.takeIf { it.isNotEmpty() } ?: appLink
    val formattedLink = androidLink?.let { formatLink(it, user) }
    val description = company.descr
    val partnerUrl = "https://partners-app.example/partners/" + company.alias
    val phone = company.phone?.takeIf { it.isNotEmpty() }
    val email = company.email?.takeIf { it.isNotEmpty() }
    val siteUrl = managerUrl?.takeIf { it.isNotEmpty() }
    val address = company.address?.takeIf { it.isNotEmpty() }
    val rating = company.rating
    // Also true when the user has entries on one of the company's addresses but no product
    // matched.
    val hasProducts = watchers.isNotEmpty() || memberDao.getByAddresses(addressIds, userId).isNotEmpty()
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
      widgets,
      hours,
      photoList,
      galleryUrls,
      siteUrl,
      address,
      email,
      rating,
      watchers,
      hasProducts,
      totalBonuses
    )
  }

  private fun getCoupons(brandId: Long): List<CouponItem> {
    val favoritesDao = getBrandCoupons(getDb(), brandId)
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
          amount = amount.toInt(),
          bonuses = entry.priceBonuses ?: 0L,
          history = emptyList(),
          period = formatValidityPeriod(entry.beginDate, entry.endDate),
          description = "",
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
    favoriteBrandDao.update(brandId, getApi().getUserId())
  }

  private fun loadBrandPage(idBrand: String): JsonLookup {
    return getApi().callPage("name" to "brand_page", "brand_id" to idBrand)
  }

  private fun loadBrandPageByIdOrAlias(flag: Boolean, idOrAlias: String): JsonLookup {
    // When flag is true only active favorites are searched. Otherwise any favorite matches.
    return if (flag) findActiveFavorite(getApi(), idOrAlias)
    else findAnyFavorite(getApi(), idOrAlias)
  }
}
