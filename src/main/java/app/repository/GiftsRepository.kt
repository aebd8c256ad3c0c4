package app.repository

import app.backend.ChatApiClient
import app.badge.GiftBadgeCounter
import app.gift.MyGift
import app.images.giftPhotoThumbImage
import app.json.JsonLookup
import app.settings.AppSettings
import q9.a_2
import ru.norradex.android.domain.room.db.AppDatabase
import u8.r_2

class GiftsRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val settingsModel: AppSettings,
    private val giftsBadges: GiftBadgeCounter
) : BaseInteractor(api, database) {

    private val giftDao = db.getConditionsDao()
    private val myGiftDao = db.getCompanyAddressGalleryDao()
    private val storeDao = db.getCompanyDetailDao()
    private val configDao = db.getScanChequeDao()

    fun getGiftsBadges(): GiftBadgeCounter = giftsBadges

    private fun collectMyGifts(): List<MyGift> {
        // The limit applies to the combined list. Available gifts come first, so used ones are cut
        // first.
        val limit = settingsModel.getStoreItemsLimit().toInt()
        val currentUserId = getUserId()
        // Release dates are compared in seconds.
        val nowSeconds = System.currentTimeMillis() / 1000
        // half of Long.MAX_VALUE, so adding a release date below cannot overflow
        val giftNetworkReleaseLifetime =
            configDao.findByKey("released_gift_lifetime")?.value?.toLongOrNull()
                ?: (Long.MAX_VALUE / 2)

        val myGifts = myGiftDao
            .findByUser(currentUserId)
            .map { release ->
                val gift = giftDao.findById(release.gift!!)
                MyGift(
                    giftRelease = release,
                    gift = gift,
                    image = api.giftPhotoThumbImage(gift)
                )
            }
            // keep unreleased gifts and released ones still within their lifetime
            .filter { item ->
                item.giftRelease.releasedDate
                    ?.let { it == 0L || (it + giftNetworkReleaseLifetime) > nowSeconds }
                    ?: true
            }

        // A null or 0 releasedDate counts as not yet released.
        val available = myGifts
            .filter { it.giftRelease.releasedDate?.let { d -> d == 0L } ?: true }
            .sortedWith(GiftRankComparator<MyGift>())

        val used = myGifts
            .filter { it.giftRelease.releasedDate?.let { d -> d != 0L } ?: false }
            .sortedWith(GiftExpiryComparator<MyGift>())

        // With a limit of 5, 3 available and 4 used gifts, this returns the 3 available plus the 2
        // most recently released used ones.
        return (available + used).take(limit)
    }

    private fun requestStorePage(): JsonLookup =
        api.invokePage(arrayOf("name" to STORE_PAGE_NAME))

    fun fetchMyGifts(): r_2<List<MyGift>> =
        r_2.j { collectMyGifts() }.r(a_2.c())

    fun fetchStorePage(): r_2<JsonLookup> =
        r_2.j { requestStorePage() }.r(a_2.c())

    companion object {
        private const val STORE_PAGE_NAME = "store_page"
    }

    /**
     * Latest reservationBeginDate first. Nulls go last.
     */
    class GiftRankComparator<T> : Comparator<MyGift> {
        override fun compare(m1: MyGift, m2: MyGift): Int {

            return compareValues(
                m2.giftRelease.reservationBeginDate,
                m1.giftRelease.reservationBeginDate
            )
        }
    }

    /**
     * Latest releasedDate first. The used list never holds null dates.
     */
    class GiftExpiryComparator<T> : Comparator<MyGift> {
        override fun compare(m1: MyGift, m2: MyGift): Int {
            return compareValues(
                m2.giftRelease.releasedDate,
                m1.giftRelease.releasedDate

            )
        }
    }

}
