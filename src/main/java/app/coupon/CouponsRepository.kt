/*
 * Builds the data for the coupon catalogue: the user's bonus balance, the page content from the
 * backend, the visible coupons as list items, and the top-level categories counted across those
 * items. Each call wraps blocking DAO or API work in a Single that subscribes on the io scheduler.
 * loadCategoriesFor takes the output of observeCoupons, so coupons must be loaded first.
 */
package app.coupon

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.backend.ChatApiClient
import timber.log.Timber
import app.items.CouponCategoryItem
import app.items.CouponItem
import app.json.JsonLookup
import ru.norradex.android.domain.room.db.AppDatabase

class CouponsRepository(
    api: ChatApiClient,
    appDatabase: AppDatabase?
) : BaseCouponRepository(api, appDatabase) {

    fun getCurrentBalance(): Single<Long> {
        // authorize() runs on the io thread, and a null bonus account is reported as 0.
        return Single.fromCallable { authorize().bonusAccount ?: 0L }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike most calls here, no observeOn is applied, so subscribers receive the result on the io
     * thread.
     */
    fun observeCouponsPage(): Single<JsonLookup> {
        return Single.fromCallable {
            api.getData("name" to "coupons_page")
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Coupons rejected by BrandFavorites.isVisible are skipped. The rest are sorted by beginDate,
     * newest first. Null dates go last, because compareValues ranks null lowest and the arguments
     * are swapped.
     */
    fun observeCoupons(): Single<List<CouponItem>> {
        return Single.fromCallable {
            couponRepository.getAll()
                .filter { BrandFavorites.isVisible(it) }
                .sortedWith(Comparator { first, second -> compareValues(second.beginDate, first.beginDate) })
                .mapNotNull {
                    // Any exception while building an item, such as a null quantityAvail or id, is
                    // logged and drops only that coupon from the list.
                    try {
                        val availableCount = it.quantityAvail!!
                        val imagePath = getImageForCoupon(it)
                        val (categories, favoriteBtnTitle) = BrandFavorites.loadCategoriesAndTitle(db, it)
                        CouponItem(
                            id = it.id!!,
                            title = it.name ?: "",
                            quantity = availableCount.toInt(),
                            priceBonuses = it.priceBonuses ?: 0L,
                            categories = categories,
                            categoriesText = favoriteBtnTitle,
                            validity = formatValidityPeriod(it.beginDate, it.endDate),
                            image = imagePath
                        )
                    } catch (original: Exception) {
                        Timber.d(original)
                        null
                    }
                }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Categories are counted once per occurrence. For example, coupon A with categories [1, 2] and
     * coupon B with [1] yield category 1 with couponCount 2 and category 2 with couponCount 1. The
     * first entry in each group supplies the name, icon and sort. The result is ordered by sort
     * ascending, with a null sort treated as 0.
     */
    fun loadCategoriesFor(coupons: List<CouponItem>): Single<List<CouponCategoryItem>> {
        return Single.fromCallable {
            coupons
                .mapNotNull {
                    // If reading a coupon's categories throws, the error is logged and that coupon
                    // contributes no categories.
                    try {
                        it.categories
                    } catch (original: Exception) {
                        Timber.d(original)
                        null
                    }
                }
                .flatMap { it }
                // top-level categories only
                .filter { it.parentId == null || it.parentId == 0L }
                .groupBy { it.id!! }
                .map { entry ->
                    val representative = entry.value.first()
                    CouponCategoryItem(
                        id = representative.id!!,
                        name = representative.name ?: "",
                        couponCount = entry.value.size,
                        logoPath = representative.icon?.let {
                            api.getImagePath(
                                "category_icon",
                                it.toLong()
                            )
                        },
                        sort = representative.sort?.toInt() ?: 0
                    )
                }
                .sortedWith(
                    Comparator<CouponCategoryItem> { first, second ->
                        compareValues(
                            first.sort,
                            second.sort
                        )
                    }
                )
                .toList()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
