/*
 * Builds the current user's gift list from local database tables and requests the store page from
 * the backend, exposing both as RxJava Singles. collectMyGifts pairs each release row with its
 * gift and thumbnail, then drops released gifts whose lifetime has passed; the lifetime comes from
 * a config row. It puts unreleased gifts first, newest reservation first, then released ones, most
 * recently released first, and cuts the list to a limit taken from settings. The nested
 * comparators set the order within those two groups.
 */
package app.repository

import app.backend.ChatApiClient
import app.badge.GiftBadgeCounter
import app.gift.MyGift
import app.images.giftPhotoThumbImage
import app.json.JsonLookup
import app.settings.AppSettings
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single

class GiftsRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val settingsModel: AppSettings,
    private val giftsBadges: GiftBadgeCounter
) : BaseInteractor(api, database) {

    private val giftDao = db.conditionsDao
    private val myGiftDao = db.companyAddressGalleryDao
    private val storeDao = db.companyDetailDao
    private val configDao = db.scanChequeDao

    fun getGiftsBadges(): GiftBadgeCounter = giftsBadges

    private fun collectMyGifts(): List<MyGift> {
        val limit = settingsModel.storeItemsLimit.toInt()
        val currentUserId = userId
        val nowSeconds = System.currentTimeMillis() / 1000
        // half of Long.MAX_VALUE, so adding a release date below cannot overflow
        val giftNetworkReleaseLifetime =
            configDao.getByField("released_gift_lifetime")?.value?.toLongOrNull()
                ?: (Long.MAX_VALUE / 2)

        // Throws NullPointerException when a release has no gift id or its gift row is missing,
        // which fails the whole list.
        val myGifts = myGiftDao
            .getByUser(currentUserId)
            .map { release ->
                val gift = giftDao.getById(release.gift!!)!!
                MyGift(
                    giftRelease = release,
                    gift = gift,
                    thumbSrc = api.giftPhotoThumbImage(gift)
                )
            }
            // keep unreleased gifts and released ones still within their lifetime
            .filter { item ->
                item.giftRelease.releasedDate
                    ?.let { it == 0L || (it + giftNetworkReleaseLifetime) > nowSeconds }
                    ?: true
            }

        // A null or zero releasedDate means unreleased, so the two filters split myGifts into
        // disjoint groups.
        val available = myGifts
            .filter { it.giftRelease.releasedDate?.let { d -> d == 0L } ?: true }
            .sortedWith(GiftRankComparator<MyGift>())

        val used = myGifts
            .filter { it.giftRelease.releasedDate?.let { d -> d != 0L } ?: false }
            .sortedWith(GiftExpiryComparator<MyGift>())

        // Available items come first, so released items are cut first when the limit is reached;
        // for example, limit 5 with 3 available and 4 used keeps all 3 available and the 2 most
        // recently released. A negative limit makes take throw IllegalArgumentException.
        return (available + used).take(limit)
    }

    private fun requestStorePage(): JsonLookup =
        api.getData(*arrayOf("name" to STORE_PAGE_NAME))

    /**
     * The database work runs on the IO scheduler and the result is delivered on the Android main
     * thread; fetchStorePage has no observeOn, so its result arrives on an IO thread.
     */
    fun fetchMyGifts(): Single<List<MyGift>> =
        Single.fromCallable { collectMyGifts() }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchStorePage(): Single<JsonLookup> =
        Single.fromCallable { requestStorePage() }.subscribeOn(Schedulers.io())

    companion object {
        private const val STORE_PAGE_NAME = "store_page"
    }

    /**
     * Orders by reservationBeginDate, newest first. compareValues treats null as smallest and the
     * arguments are swapped, so gifts without a date sort last.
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
     * Uses the same swapped ordering on releasedDate, so the most recently released gift comes
     * first and null dates go last.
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
